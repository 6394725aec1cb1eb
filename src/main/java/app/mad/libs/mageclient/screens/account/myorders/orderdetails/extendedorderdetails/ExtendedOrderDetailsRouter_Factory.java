/*
 * Creates ExtendedOrderDetailsRouter objects for Dagger by calling the no-argument constructor and
 * then setting the coordinator field from the provider. Because the coordinator factory in turn
 * pulls a RouterService, building one router can build that whole chain.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedOrderDetailsRouter_Factory implements Factory<ExtendedOrderDetailsRouter> {
  private final Provider<ExtendedOrderDetailsCoordinator> coordinatorProvider;

  public ExtendedOrderDetailsRouter_Factory(Provider<ExtendedOrderDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ExtendedOrderDetailsRouter get() {
    ExtendedOrderDetailsRouter instance = newInstance();
    // coordinatorProvider.get() runs on every call, so each router receives whatever coordinator
    // the provider yields at that moment, new or shared.
    ExtendedOrderDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ExtendedOrderDetailsRouter_Factory create(
      Provider<ExtendedOrderDetailsCoordinator> coordinatorProvider) {
    return new ExtendedOrderDetailsRouter_Factory(coordinatorProvider);
  }

  /**
   * Returns a router with no coordinator set; callers must assign it through the members injector.
   */
  public static ExtendedOrderDetailsRouter newInstance() {
    return new ExtendedOrderDetailsRouter();
  }
}
