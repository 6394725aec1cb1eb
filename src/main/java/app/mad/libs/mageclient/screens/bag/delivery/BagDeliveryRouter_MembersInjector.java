/*
 * Assigns the coordinator field of an existing BagDeliveryRouter from a provider captured at
 * construction; BagDeliveryRouter_Factory uses the static injectCoordinator rather than an
 * instance of this class.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDeliveryRouter_MembersInjector implements MembersInjector<BagDeliveryRouter> {
  private final Provider<BagDeliveryCoordinator> coordinatorProvider;

  public BagDeliveryRouter_MembersInjector(
      Provider<BagDeliveryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BagDeliveryRouter> create(
      Provider<BagDeliveryCoordinator> coordinatorProvider) {
    return new BagDeliveryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BagDeliveryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Plain field write with no checks: a null coordinator is stored, and a repeated call replaces
   * the earlier one.
   */
  public static void injectCoordinator(
      BagDeliveryRouter instance, BagDeliveryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
