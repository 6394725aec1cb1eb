/*
 * Creates a BagDeliveryRouter with its no-argument constructor and then sets its coordinator
 * through BagDeliveryRouter_MembersInjector, so the coordinator is never passed to the
 * constructor.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDeliveryRouter_Factory implements Factory<BagDeliveryRouter> {
  private final Provider<BagDeliveryCoordinator> coordinatorProvider;

  public BagDeliveryRouter_Factory(Provider<BagDeliveryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * The coordinator provider is called once per router built, so every get call both builds a
   * router and requests a coordinator.
   */
  @Override
  public BagDeliveryRouter get() {
    BagDeliveryRouter instance = newInstance();
    BagDeliveryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BagDeliveryRouter_Factory create(
      Provider<BagDeliveryCoordinator> coordinatorProvider) {
    return new BagDeliveryRouter_Factory(coordinatorProvider);
  }

  public static BagDeliveryRouter newInstance() {
    return new BagDeliveryRouter();
  }
}
