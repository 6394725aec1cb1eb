/*
 * Sets routerService on a MrpMoneyPayAccountCoordinator that has already been built. injectMembers
 * gets the value from the provider and passes it to injectRouterService. That static setter is
 * also what the coordinator factory calls, so both routes write the field the same way.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyPayAccountCoordinator_MembersInjector implements MembersInjector<MrpMoneyPayAccountCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyPayAccountCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneyPayAccountCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyPayAccountCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneyPayAccountCoordinator instance) {
    // The provider is asked on every call, so injecting again replaces the earlier RouterService.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneyPayAccountCoordinator instance,
      RouterService routerService) {
    // This is a plain field write with no null check. The field must be reachable from this
    // package.
    instance.routerService = routerService;
  }
}
