/*
 * Builds PaymentOTPCoordinator objects: get() calls the no-argument constructor, then stores a
 * RouterService in the new coordinator through the members injector's static setter. It asks the
 * provider for a RouterService on every call to get().
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOTPCoordinator_Factory implements Factory<PaymentOTPCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public PaymentOTPCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public PaymentOTPCoordinator get() {
    PaymentOTPCoordinator instance = newInstance();
    // The router service is set only after construction, so it is not yet available while the
    // coordinator's constructor runs.
    PaymentOTPCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static PaymentOTPCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new PaymentOTPCoordinator_Factory(routerServiceProvider);
  }

  public static PaymentOTPCoordinator newInstance() {
    return new PaymentOTPCoordinator();
  }
}
