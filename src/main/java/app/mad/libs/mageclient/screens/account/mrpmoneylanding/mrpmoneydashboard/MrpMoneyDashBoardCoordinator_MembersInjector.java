/*
 * Sets the routerService field on a MrpMoneyDashBoardCoordinator that already exists. The static
 * setter is also what MrpMoneyDashBoardCoordinator_Factory calls after building a coordinator, so
 * both paths share one assignment.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyDashBoardCoordinator_MembersInjector
    implements MembersInjector<MrpMoneyDashBoardCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyDashBoardCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneyDashBoardCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyDashBoardCoordinator_MembersInjector(routerServiceProvider);
  }

  /**
   * Each call asks the provider for a RouterService and overwrites any value already in the field.
   */
  @Override
  public void injectMembers(MrpMoneyDashBoardCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * No null check: whatever is passed, null included, is stored as given.
   */
  public static void injectRouterService(
      MrpMoneyDashBoardCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
