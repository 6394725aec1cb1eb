/*
 * Creates OrderTrackingRouter objects for Dagger by calling the no-argument constructor and then
 * setting the coordinator from the provider. Since the coordinator factory pulls a RouterService,
 * one get() can build both.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingRouter_Factory implements Factory<OrderTrackingRouter> {
  private final Provider<OrderTrackingCoordinator> coordinatorProvider;

  public OrderTrackingRouter_Factory(Provider<OrderTrackingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public OrderTrackingRouter get() {
    OrderTrackingRouter instance = newInstance();
    // The provider is queried on every call, so routers share a coordinator only if the binding
    // makes it shared.
    OrderTrackingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static OrderTrackingRouter_Factory create(
      Provider<OrderTrackingCoordinator> coordinatorProvider) {
    return new OrderTrackingRouter_Factory(coordinatorProvider);
  }

  /**
   * Returns a router with its coordinator field not yet set.
   */
  public static OrderTrackingRouter newInstance() {
    return new OrderTrackingRouter();
  }
}
