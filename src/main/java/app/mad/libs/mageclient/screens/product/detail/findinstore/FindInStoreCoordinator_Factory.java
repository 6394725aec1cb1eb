/*
 * Builds FindInStoreCoordinator objects: get makes an empty coordinator through the no-argument
 * constructor, then fills its router service and division fields by passing values from the two
 * providers to the static setters in FindInStoreCoordinator_MembersInjector. Each get call asks
 * both providers again, so whether coordinators share those objects depends on how the providers
 * are bound.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindInStoreCoordinator_Factory implements Factory<FindInStoreCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<Division> divisionProvider;

  public FindInStoreCoordinator_Factory(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public FindInStoreCoordinator get() {
    // The fields are assigned only after construction, so the coordinator's constructor sees
    // routerService and division still unset.
    FindInStoreCoordinator instance = newInstance();
    FindInStoreCoordinator_MembersInjector.injectRouterService(
        instance, routerServiceProvider.get());
    FindInStoreCoordinator_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static FindInStoreCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    return new FindInStoreCoordinator_Factory(routerServiceProvider, divisionProvider);
  }

  /**
   * Returns a bare coordinator with neither field injected; a caller using it directly must set
   * both fields itself.
   */
  public static FindInStoreCoordinator newInstance() {
    return new FindInStoreCoordinator();
  }
}
