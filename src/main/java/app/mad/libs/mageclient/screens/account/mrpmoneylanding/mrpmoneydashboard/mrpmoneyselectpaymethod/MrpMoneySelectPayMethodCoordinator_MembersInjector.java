/*
 * Sets the routerService field of an existing MrpMoneySelectPayMethodCoordinator. injectMembers
 * pulls a RouterService from the held provider and passes it to the static injectRouterService,
 * which the coordinator factory also calls directly after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodCoordinator_MembersInjector implements MembersInjector<MrpMoneySelectPayMethodCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneySelectPayMethodCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneySelectPayMethodCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneySelectPayMethodCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneySelectPayMethodCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneySelectPayMethodCoordinator instance,
      RouterService routerService) {
    // This is a plain field write, so the field cannot be private. A null is stored as is, and a
    // later call overwrites the value.
    instance.routerService = routerService;
  }
}
