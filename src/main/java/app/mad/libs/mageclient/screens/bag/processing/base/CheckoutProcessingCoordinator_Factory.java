/*
 * Creates CheckoutProcessingCoordinator objects: get() calls the no-argument constructor, then the
 * members injector's static setter stores a RouterService taken from the provider. The wiring
 * matches the payment OTP coordinator's.
 */
package app.mad.libs.mageclient.screens.bag.processing.base;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutProcessingCoordinator_Factory implements Factory<CheckoutProcessingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CheckoutProcessingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public CheckoutProcessingCoordinator get() {
    CheckoutProcessingCoordinator instance = newInstance();
    CheckoutProcessingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static CheckoutProcessingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new CheckoutProcessingCoordinator_Factory(routerServiceProvider);
  }

  /**
   * newInstance is public and static, so callers can get a coordinator without any RouterService;
   * its routerService stays unset until it is injected.
   */
  public static CheckoutProcessingCoordinator newInstance() {
    return new CheckoutProcessingCoordinator();
  }
}
