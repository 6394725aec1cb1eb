/*
 * Creates an OrderDetailsRouter on each get() and sets its coordinator field to an
 * OrderDetailsCoordinator taken from the coordinator provider, so the router and coordinator are
 * wired together at creation.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsRouter_Factory implements Factory<OrderDetailsRouter> {
  private final Provider<OrderDetailsCoordinator> coordinatorProvider;

  public OrderDetailsRouter_Factory(Provider<OrderDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public OrderDetailsRouter get() {
    OrderDetailsRouter instance = newInstance();
    // The provider is asked on each call, so whether routers share one coordinator depends on the
    // provider's binding.
    OrderDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static OrderDetailsRouter_Factory create(
      Provider<OrderDetailsCoordinator> coordinatorProvider) {
    // create stores the provider without calling it, so the coordinator is not requested until
    // get().
    return new OrderDetailsRouter_Factory(coordinatorProvider);
  }

  public static OrderDetailsRouter newInstance() {
    return new OrderDetailsRouter();
  }
}
