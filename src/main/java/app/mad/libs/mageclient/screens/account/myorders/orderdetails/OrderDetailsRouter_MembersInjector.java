/*
 * Sets the coordinator field of an OrderDetailsRouter. The value comes either from the stored
 * provider in injectMembers or from the static injectCoordinator, which OrderDetailsRouter_Factory
 * calls after construction.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsRouter_MembersInjector implements MembersInjector<OrderDetailsRouter> {
  private final Provider<OrderDetailsCoordinator> coordinatorProvider;

  public OrderDetailsRouter_MembersInjector(
      Provider<OrderDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<OrderDetailsRouter> create(
      Provider<OrderDetailsCoordinator> coordinatorProvider) {
    return new OrderDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(OrderDetailsRouter instance) {
    // Makes one provider call per injection; if it throws, the field is left as it was.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(OrderDetailsRouter instance,
      OrderDetailsCoordinator coordinator) {
    // Plain field write: an earlier coordinator is overwritten, and null is not rejected.
    instance.coordinator = coordinator;
  }
}
