/*
 * Sets the routerService field of an existing InsuranceOptionsRouteCoordinator in one of two ways.
 * injectMembers takes the value from the stored provider, and the static injectRouterService,
 * which the coordinator's factory calls after construction, takes it directly.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionsRouteCoordinator_MembersInjector implements
        MembersInjector<InsuranceOptionsRouteCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InsuranceOptionsRouteCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<InsuranceOptionsRouteCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new InsuranceOptionsRouteCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionsRouteCoordinator instance) {
    // Each call asks the provider for a value, so injecting the same coordinator again can replace
    // its RouterService.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes the field directly, so routerService must be reachable from this package. The argument
   * is stored as given, null included, with no checks.
   */
  public static void injectRouterService(InsuranceOptionsRouteCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
