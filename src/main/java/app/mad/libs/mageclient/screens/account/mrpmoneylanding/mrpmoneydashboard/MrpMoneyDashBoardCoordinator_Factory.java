/*
 * Builds MrpMoneyDashBoardCoordinator objects for Dagger. get creates an empty coordinator with
 * the no-argument constructor, then fills its routerService field through the members injector's
 * static setter before handing the coordinator out.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyDashBoardCoordinator_Factory
    implements Factory<MrpMoneyDashBoardCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyDashBoardCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneyDashBoardCoordinator get() {
    MrpMoneyDashBoardCoordinator instance = newInstance();
    // Injection comes after construction and before return, so callers never get a coordinator
    // with routerService unset; the provider is asked again on every get.
    MrpMoneyDashBoardCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneyDashBoardCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyDashBoardCoordinator_Factory(routerServiceProvider);
  }

  public static MrpMoneyDashBoardCoordinator newInstance() {
    return new MrpMoneyDashBoardCoordinator();
  }
}
