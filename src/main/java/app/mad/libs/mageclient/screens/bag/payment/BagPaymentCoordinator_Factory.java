/*
 * Builds BagPaymentCoordinator instances for Dagger: get creates an empty coordinator through
 * newInstance, then sets its routerService field through the members injector.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagPaymentCoordinator_Factory implements Factory<BagPaymentCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagPaymentCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BagPaymentCoordinator get() {
    BagPaymentCoordinator instance = newInstance();
    // The provider is asked on every get, so whether coordinators share one RouterService depends
    // on how that provider's binding is scoped.
    BagPaymentCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BagPaymentCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BagPaymentCoordinator_Factory(routerServiceProvider);
  }

  public static BagPaymentCoordinator newInstance() {
    return new BagPaymentCoordinator();
  }
}
