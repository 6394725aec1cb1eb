/*
 * Builds B2bCardDeliveryRouter objects for Dagger by constructing a router and then assigning its
 * coordinator through the router's members injector. Because each get() asks coordinatorProvider
 * for a coordinator, one call can also build the coordinator and the RouterService wired into it.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bCardDeliveryRouter_Factory implements Factory<B2bCardDeliveryRouter> {
  private final Provider<B2bCardDeliveryCoordinator> coordinatorProvider;

  public B2bCardDeliveryRouter_Factory(Provider<B2bCardDeliveryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bCardDeliveryRouter get() {
    B2bCardDeliveryRouter instance = newInstance();
    B2bCardDeliveryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bCardDeliveryRouter_Factory create(
      Provider<B2bCardDeliveryCoordinator> coordinatorProvider) {
    return new B2bCardDeliveryRouter_Factory(coordinatorProvider);
  }

  public static B2bCardDeliveryRouter newInstance() {
    return new B2bCardDeliveryRouter();
  }
}
