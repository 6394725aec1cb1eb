/*
 * Creates B2bOrderListDetailsRouter objects. get constructs a router with no arguments, then sets
 * its coordinator field from the coordinator provider through
 * B2bOrderListDetailsRouter_MembersInjector, so every router returned here already holds a
 * coordinator.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bOrderListDetailsRouter_Factory implements Factory<B2bOrderListDetailsRouter> {
  private final Provider<B2bOrderListDetailsCoordinator> coordinatorProvider;

  public B2bOrderListDetailsRouter_Factory(
      Provider<B2bOrderListDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bOrderListDetailsRouter get() {
    B2bOrderListDetailsRouter instance = newInstance();
    // The coordinator is requested on every get call. Whether several routers share one
    // coordinator depends on how that provider is bound.
    B2bOrderListDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bOrderListDetailsRouter_Factory create(
      Provider<B2bOrderListDetailsCoordinator> coordinatorProvider) {
    return new B2bOrderListDetailsRouter_Factory(coordinatorProvider);
  }

  public static B2bOrderListDetailsRouter newInstance() {
    return new B2bOrderListDetailsRouter();
  }
}
