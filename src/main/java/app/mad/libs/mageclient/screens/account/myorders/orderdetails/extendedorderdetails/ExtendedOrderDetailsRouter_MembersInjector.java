/*
 * Sets the coordinator field on an ExtendedOrderDetailsRouter that already exists. injectMembers
 * pulls the value from the stored provider. The static injectCoordinator takes the value directly
 * and is the same step the router factory uses after construction.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedOrderDetailsRouter_MembersInjector implements MembersInjector<ExtendedOrderDetailsRouter> {
  private final Provider<ExtendedOrderDetailsCoordinator> coordinatorProvider;

  public ExtendedOrderDetailsRouter_MembersInjector(
      Provider<ExtendedOrderDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ExtendedOrderDetailsRouter> create(
      Provider<ExtendedOrderDetailsCoordinator> coordinatorProvider) {
    return new ExtendedOrderDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ExtendedOrderDetailsRouter instance) {
    // Calls the provider on each injection, so repeated calls on one router can swap in a
    // different coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Plain field write with no null check: a null coordinator is stored as is, and any earlier
   * value is lost.
   */
  public static void injectCoordinator(ExtendedOrderDetailsRouter instance,
      ExtendedOrderDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
