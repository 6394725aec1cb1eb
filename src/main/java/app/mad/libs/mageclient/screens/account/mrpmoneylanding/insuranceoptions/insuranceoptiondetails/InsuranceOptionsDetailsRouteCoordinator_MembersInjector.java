/*
 * Sets the routerService field of an existing InsuranceOptionsDetailsRouteCoordinator in one of
 * two ways. injectMembers takes the value from the stored provider, and the static
 * injectRouterService, which the coordinator's factory calls after construction, takes it
 * directly.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionsDetailsRouteCoordinator_MembersInjector implements
        MembersInjector<InsuranceOptionsDetailsRouteCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InsuranceOptionsDetailsRouteCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<InsuranceOptionsDetailsRouteCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new InsuranceOptionsDetailsRouteCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionsDetailsRouteCoordinator instance) {
    // Asks the provider for a value on every call, so injecting the same coordinator again can
    // replace its RouterService.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Stores the argument as given with no checks, so null is written as is.
   */
  public static void injectRouterService(InsuranceOptionsDetailsRouteCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
