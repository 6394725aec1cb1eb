/*
 * Fills the routerService field of a BuyElectricityCoordinator that already exists. injectMembers
 * asks the stored provider on each call. injectRouterService lets the coordinator factory pass in
 * a value it has already resolved.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyElectricityCoordinator_MembersInjector implements MembersInjector<BuyElectricityCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BuyElectricityCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BuyElectricityCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BuyElectricityCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BuyElectricityCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BuyElectricityCoordinator instance,
      RouterService routerService) {
    // This is a direct field write, so the field must stay visible within this package. A later
    // call overwrites the earlier service.
    instance.routerService = routerService;
  }
}
