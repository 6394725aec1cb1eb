/*
 * Creates ProductSearchCoordinator objects. get() constructs one with no arguments, then assigns
 * its routerService and division fields, in that order, from two providers via the coordinator's
 * members injector. create() and the public constructor only store the providers, so no provider
 * is queried until get() runs.
 */
package app.mad.libs.mageclient.screens.product.search;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchCoordinator_Factory implements Factory<ProductSearchCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<Division> divisionProvider;

  public ProductSearchCoordinator_Factory(Provider<RouterService> routerServiceProvider,
      Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public ProductSearchCoordinator get() {
    ProductSearchCoordinator instance = newInstance();
    // If the division provider throws on the next line, routerService has already been set on an
    // instance that is never returned, and the exception leaves get().
    ProductSearchCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    ProductSearchCoordinator_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static ProductSearchCoordinator_Factory create(Provider<RouterService> routerServiceProvider,
      Provider<Division> divisionProvider) {
    return new ProductSearchCoordinator_Factory(routerServiceProvider, divisionProvider);
  }

  public static ProductSearchCoordinator newInstance() {
    return new ProductSearchCoordinator();
  }
}
