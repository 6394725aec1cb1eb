/*
 * Sets the routerService field of a coordinator that has already been built. injectMembers takes
 * one RouterService from the provider on each call and passes it to the static
 * injectRouterService. The coordinator factory calls that same setter directly, so both routes set
 * the field the same way.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditCoordinator_MembersInjector implements MembersInjector<MrpMoneyApplyCreditCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyApplyCreditCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyApplyCreditCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditCoordinator instance) {
    // Calling this twice on one coordinator overwrites the field with whatever the provider
    // returns the second time.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneyApplyCreditCoordinator instance,
      RouterService routerService) {
    // This is a plain field write with no null check. The coordinator's field must stay reachable
    // from this package for the assignment to compile.
    instance.routerService = routerService;
  }
}
