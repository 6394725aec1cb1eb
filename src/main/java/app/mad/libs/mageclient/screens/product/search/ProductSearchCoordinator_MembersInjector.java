/*
 * Assigns routerService and then division on a ProductSearchCoordinator that was constructed
 * elsewhere. injectMembers queries both providers on every call, so injecting twice replaces both
 * fields. The two static setters let ProductSearchCoordinator_Factory inject values it fetched
 * itself without needing a MembersInjector instance.
 */
package app.mad.libs.mageclient.screens.product.search;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchCoordinator_MembersInjector implements MembersInjector<ProductSearchCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<Division> divisionProvider;

  public ProductSearchCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider,
      Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<ProductSearchCoordinator> create(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    return new ProductSearchCoordinator_MembersInjector(routerServiceProvider, divisionProvider);
  }

  @Override
  public void injectMembers(ProductSearchCoordinator instance) {
    // The router service is fetched and set before division is fetched. A failing division
    // provider therefore leaves the router service already assigned.
    injectRouterService(instance, routerServiceProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectRouterService(ProductSearchCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }

  public static void injectDivision(ProductSearchCoordinator instance, Division division) {
    instance.division = division;
  }
}
