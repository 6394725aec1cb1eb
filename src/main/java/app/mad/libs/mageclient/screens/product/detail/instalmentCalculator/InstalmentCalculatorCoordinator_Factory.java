/*
 * Produces an InstalmentCalculatorCoordinator by calling its no-argument constructor and then
 * storing a RouterService from the held provider through
 * InstalmentCalculatorCoordinator_MembersInjector.injectRouterService. The coordinator is what the
 * router factory below receives, and the router is what the calculator's view model receives.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalmentCalculatorCoordinator_Factory implements Factory<InstalmentCalculatorCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InstalmentCalculatorCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public InstalmentCalculatorCoordinator get() {
    // Between this line and the next, routerService is unset, so the coordinator's constructor
    // cannot rely on it.
    InstalmentCalculatorCoordinator instance = newInstance();
    InstalmentCalculatorCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static InstalmentCalculatorCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new InstalmentCalculatorCoordinator_Factory(routerServiceProvider);
  }

  public static InstalmentCalculatorCoordinator newInstance() {
    return new InstalmentCalculatorCoordinator();
  }
}
