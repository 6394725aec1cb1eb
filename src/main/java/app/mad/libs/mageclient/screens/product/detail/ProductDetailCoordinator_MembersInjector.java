/*
 * Fills the routerService and division fields of a ProductDetailCoordinator that already exists.
 * injectMembers reads both providers and passes the values to the two static setters. The
 * coordinator factory also calls these setters directly, so both paths set the fields in the same
 * order.
 */
package app.mad.libs.mageclient.screens.product.detail;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailCoordinator_MembersInjector implements MembersInjector<ProductDetailCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<Division> divisionProvider;

  public ProductDetailCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider,
      Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<ProductDetailCoordinator> create(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    return new ProductDetailCoordinator_MembersInjector(routerServiceProvider, divisionProvider);
  }

  @Override
  public void injectMembers(ProductDetailCoordinator instance) {
    // Router service is assigned before division, and calling this again on the same instance
    // overwrites both fields with whatever the providers return then.
    injectRouterService(instance, routerServiceProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectRouterService(ProductDetailCoordinator instance,
      RouterService routerService) {
    // Writes the field directly, so the field must stay non-private and this class must stay in
    // the coordinator's package.
    instance.routerService = routerService;
  }

  public static void injectDivision(ProductDetailCoordinator instance, Division division) {
    instance.division = division;
  }
}
