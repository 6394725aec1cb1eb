/*
 * Builds InsuranceOptionsDetailsRouteCoordinator objects for the details screen. get constructs
 * one with no arguments, then the members injector sets its routerService from the provider held
 * here.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceOptionsDetailsRouteCoordinator_Factory implements
        Factory<InsuranceOptionsDetailsRouteCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InsuranceOptionsDetailsRouteCoordinator_Factory(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public InsuranceOptionsDetailsRouteCoordinator get() {
    InsuranceOptionsDetailsRouteCoordinator instance = newInstance();
    // routerService is assigned only after the constructor has run, so nothing in the constructor
    // can rely on it. The provider is called once per get.
    InsuranceOptionsDetailsRouteCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static InsuranceOptionsDetailsRouteCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new InsuranceOptionsDetailsRouteCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns a coordinator whose routerService is not yet assigned. Only get performs the
   * injection.
   */
  public static InsuranceOptionsDetailsRouteCoordinator newInstance() {
    return new InsuranceOptionsDetailsRouteCoordinator();
  }
}
