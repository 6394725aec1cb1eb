/*
 * Sets the coordinator field on an OrderTrackingRouter that already exists. It uses either the
 * stored provider, through injectMembers, or a caller-supplied value, through injectCoordinator,
 * which the router factory calls after construction.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingRouter_MembersInjector implements MembersInjector<OrderTrackingRouter> {
  private final Provider<OrderTrackingCoordinator> coordinatorProvider;

  public OrderTrackingRouter_MembersInjector(
      Provider<OrderTrackingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<OrderTrackingRouter> create(
      Provider<OrderTrackingCoordinator> coordinatorProvider) {
    return new OrderTrackingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(OrderTrackingRouter instance) {
    // Each call fetches from the provider again, so repeat injection can swap the coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Plain assignment with no null check; it replaces any coordinator stored earlier.
   */
  public static void injectCoordinator(OrderTrackingRouter instance,
      OrderTrackingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
