/*
 * Builds B2bCardDeliveryCoordinator objects for Dagger: get() creates the coordinator with its
 * no-argument constructor, then sets its routerService field through the coordinator's members
 * injector. The coordinator has its router service only after get() returns.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bCardDeliveryCoordinator_Factory
    implements Factory<B2bCardDeliveryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bCardDeliveryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bCardDeliveryCoordinator get() {
    B2bCardDeliveryCoordinator instance = newInstance();
    // Each get() call asks the provider for a RouterService again; whether that yields the same
    // object every time is up to the provider.
    B2bCardDeliveryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bCardDeliveryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bCardDeliveryCoordinator_Factory(routerServiceProvider);
  }

  public static B2bCardDeliveryCoordinator newInstance() {
    return new B2bCardDeliveryCoordinator();
  }
}
