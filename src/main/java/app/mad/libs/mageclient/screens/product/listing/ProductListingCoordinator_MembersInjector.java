/*
 * Sets the routerService, pdpTransition and division fields on a ProductListingCoordinator that
 * already exists. injectMembers fetches one value from each stored provider and writes it through
 * the matching static method. The coordinator factory in this package calls those same static
 * methods directly after construction, so the two stay consistent only if their field lists match.
 */
package app.mad.libs.mageclient.screens.product.listing;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingCoordinator_MembersInjector implements MembersInjector<ProductListingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<PDPTransition> pdpTransitionProvider;

  private final Provider<Division> divisionProvider;

  /**
   * Each provider is kept as given and only called during injectMembers, not here.
   */
  public ProductListingCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider,
      Provider<PDPTransition> pdpTransitionProvider, Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.pdpTransitionProvider = pdpTransitionProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<ProductListingCoordinator> create(
      Provider<RouterService> routerServiceProvider,
      Provider<PDPTransition> pdpTransitionProvider, Provider<Division> divisionProvider) {
    return new ProductListingCoordinator_MembersInjector(routerServiceProvider, pdpTransitionProvider, divisionProvider);
  }

  @Override
  public void injectMembers(ProductListingCoordinator instance) {
    // Order is router service, then transition, then division; a throwing provider leaves the
    // fields that come after it untouched and the ones before it already set.
    injectRouterService(instance, routerServiceProvider.get());
    injectPdpTransition(instance, pdpTransitionProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  /**
   * Each static setter is a single field write that replaces any earlier value, and it needs
   * package-visible fields on the coordinator.
   */
  public static void injectRouterService(ProductListingCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }

  public static void injectPdpTransition(ProductListingCoordinator instance,
      PDPTransition pdpTransition) {
    instance.pdpTransition = pdpTransition;
  }

  public static void injectDivision(ProductListingCoordinator instance,
      Division division) {
    instance.division = division;
  }
}
