/*
 * Builds a ProductListingCoordinator by running its no-argument constructor, then setting three
 * fields (router service, PDP transition and division) through the coordinator's members injector.
 * The three providers are held from construction, and each get call fetches one value from each of
 * them and returns a fresh coordinator. create and the constructor only store the providers and do
 * no work.
 */
package app.mad.libs.mageclient.screens.product.listing;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListingCoordinator_Factory implements Factory<ProductListingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<PDPTransition> pdpTransitionProvider;

  private final Provider<Division> divisionProvider;

  /**
   * The argument order here matches create and the members injector: router service, transition,
   * division.
   */
  public ProductListingCoordinator_Factory(Provider<RouterService> routerServiceProvider,
      Provider<PDPTransition> pdpTransitionProvider, Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.pdpTransitionProvider = pdpTransitionProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public ProductListingCoordinator get() {
    // The constructor runs before any field is set, so none of the three dependencies is available
    // inside it.
    ProductListingCoordinator instance = newInstance();
    // Fields are set in a fixed order; if a later provider throws, the partly filled instance is
    // dropped and get returns nothing.
    ProductListingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    ProductListingCoordinator_MembersInjector.injectPdpTransition(instance, pdpTransitionProvider.get());
    ProductListingCoordinator_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static ProductListingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider,
      Provider<PDPTransition> pdpTransitionProvider, Provider<Division> divisionProvider) {
    return new ProductListingCoordinator_Factory(routerServiceProvider, pdpTransitionProvider, divisionProvider);
  }

  public static ProductListingCoordinator newInstance() {
    return new ProductListingCoordinator();
  }
}
