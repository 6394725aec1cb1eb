/*
 * Produces ProductBundleCoordinator objects. get constructs one with no arguments, then sets its
 * routerService field from the held provider via
 * ProductBundleCoordinator_MembersInjector.injectRouterService. Every get call makes a new
 * coordinator, while newInstance alone returns one without a router service.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductBundleCoordinator_Factory
    implements Factory<ProductBundleCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ProductBundleCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ProductBundleCoordinator get() {
    ProductBundleCoordinator instance = newInstance();
    ProductBundleCoordinator_MembersInjector.injectRouterService(
        instance, routerServiceProvider.get());
    return instance;
  }

  public static ProductBundleCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ProductBundleCoordinator_Factory(routerServiceProvider);
  }

  public static ProductBundleCoordinator newInstance() {
    return new ProductBundleCoordinator();
  }
}
