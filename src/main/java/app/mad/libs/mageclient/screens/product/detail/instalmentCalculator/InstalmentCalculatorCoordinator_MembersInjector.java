/*
 * Sets the routerService field of an InstalmentCalculatorCoordinator that is already constructed.
 * It takes the value either from the held provider through injectMembers or as an argument to the
 * static injectRouterService, which InstalmentCalculatorCoordinator_Factory calls right after
 * construction.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstalmentCalculatorCoordinator_MembersInjector implements MembersInjector<InstalmentCalculatorCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InstalmentCalculatorCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<InstalmentCalculatorCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new InstalmentCalculatorCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(InstalmentCalculatorCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes the field directly with no null check, and a later call overwrites any earlier value.
   */
  public static void injectRouterService(InstalmentCalculatorCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
