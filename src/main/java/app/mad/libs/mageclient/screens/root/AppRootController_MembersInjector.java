/*
 * Supplies an AppRootController with its router provider, cart summary service and deep link
 * service. The three Providers are fixed when this injector is built. injectMembers asks each of
 * them once, in that order, and passes the results to the static setters, which can also be called
 * on their own.
 */
package app.mad.libs.mageclient.screens.root;

import app.mad.libs.mageclient.framework.ui.RouterProvider;
import app.mad.libs.mageclient.service.cart.CartSummaryService;
import app.mad.libs.mageclient.service.deeplink.DeeplinkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRootController_MembersInjector implements MembersInjector<AppRootController> {
  private final Provider<RouterProvider> routerProvider;

  private final Provider<CartSummaryService> cartSummaryServiceProvider;

  private final Provider<DeeplinkService> deepLinkServiceProvider;

  public AppRootController_MembersInjector(Provider<RouterProvider> routerProvider,
      Provider<CartSummaryService> cartSummaryServiceProvider,
      Provider<DeeplinkService> deepLinkServiceProvider) {
    this.routerProvider = routerProvider;
    this.cartSummaryServiceProvider = cartSummaryServiceProvider;
    this.deepLinkServiceProvider = deepLinkServiceProvider;
  }

  public static MembersInjector<AppRootController> create(
      Provider<RouterProvider> routerProvider,
      Provider<CartSummaryService> cartSummaryServiceProvider,
      Provider<DeeplinkService> deepLinkServiceProvider) {
    return new AppRootController_MembersInjector(routerProvider, cartSummaryServiceProvider, deepLinkServiceProvider);
  }

  @Override
  public void injectMembers(AppRootController instance) {
    // If a get call throws, the fields set before it keep their new values and those after it keep
    // their old ones, so the controller can be left partly filled.
    injectRouterProvider(instance, routerProvider.get());
    injectCartSummaryService(instance, cartSummaryServiceProvider.get());
    injectDeepLinkService(instance, deepLinkServiceProvider.get());
  }

  public static void injectRouterProvider(AppRootController instance,
      RouterProvider routerProvider) {
    // Each setter writes one field directly with no null check, so the controller's fields must be
    // visible from this package.
    instance.routerProvider = routerProvider;
  }

  public static void injectCartSummaryService(AppRootController instance,
      CartSummaryService cartSummaryService) {
    instance.cartSummaryService = cartSummaryService;
  }

  public static void injectDeepLinkService(AppRootController instance,
      DeeplinkService deepLinkService) {
    instance.deepLinkService = deepLinkService;
  }
}
