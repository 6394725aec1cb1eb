/*
 * Puts a RouterService into the routerService field of an existing ProductBundleCoordinator.
 * injectMembers fetches the value from the provider each time it runs. The static
 * injectRouterService does the plain assignment and is also used by
 * ProductBundleCoordinator_Factory, so both paths set the field identically.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBundleCoordinator_MembersInjector
    implements MembersInjector<ProductBundleCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ProductBundleCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ProductBundleCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ProductBundleCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ProductBundleCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(
      ProductBundleCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
