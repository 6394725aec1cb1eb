/*
 * Builds BuyElectricityCoordinator objects. get makes a new coordinator with the no-argument
 * constructor, then sets its routerService through the members injector's static setter, using a
 * value from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyElectricityCoordinator_Factory implements Factory<BuyElectricityCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BuyElectricityCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BuyElectricityCoordinator get() {
    BuyElectricityCoordinator instance = newInstance();
    // This runs after construction, so the coordinator's constructor cannot rely on routerService
    // being set.
    BuyElectricityCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BuyElectricityCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BuyElectricityCoordinator_Factory(routerServiceProvider);
  }

  public static BuyElectricityCoordinator newInstance() {
    return new BuyElectricityCoordinator();
  }
}
