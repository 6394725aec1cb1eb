/*
 * Builds InsuranceOptionsRouteCoordinator objects. get creates a bare instance through
 * newInstance, then passes it to the members injector, which sets its routerService field from the
 * provider held here.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceOptionsRouteCoordinator_Factory implements
        Factory<InsuranceOptionsRouteCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InsuranceOptionsRouteCoordinator_Factory(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public InsuranceOptionsRouteCoordinator get() {
    InsuranceOptionsRouteCoordinator instance = newInstance();
    // routerService is assigned only after the constructor has run, so the coordinator's
    // constructor cannot rely on it. The provider is asked for a RouterService on every get call.
    InsuranceOptionsRouteCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static InsuranceOptionsRouteCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new InsuranceOptionsRouteCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Only constructs the coordinator. routerService stays unassigned unless the caller injects it.
   */
  public static InsuranceOptionsRouteCoordinator newInstance() {
    return new InsuranceOptionsRouteCoordinator();
  }
}
