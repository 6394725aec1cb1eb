/*
 * Builds ProductDetailCoordinator objects for Dagger: get() creates one with the no-argument
 * constructor, then sets its router service and division fields through the static setters of
 * ProductDetailCoordinator_MembersInjector, taking each value from its provider at that moment.
 */
package app.mad.libs.mageclient.screens.product.detail;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailCoordinator_Factory implements Factory<ProductDetailCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<Division> divisionProvider;

  public ProductDetailCoordinator_Factory(Provider<RouterService> routerServiceProvider,
      Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public ProductDetailCoordinator get() {
    // Each call makes a new coordinator, and each of the two providers is asked for a value once
    // per call.
    ProductDetailCoordinator instance = newInstance();
    ProductDetailCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    ProductDetailCoordinator_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static ProductDetailCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    return new ProductDetailCoordinator_Factory(routerServiceProvider, divisionProvider);
  }

  /**
   * Only constructs the coordinator; its two fields are set afterwards, by get() or by the members
   * injector.
   */
  public static ProductDetailCoordinator newInstance() {
    return new ProductDetailCoordinator();
  }
}
