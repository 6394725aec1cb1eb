/*
 * Sets the coordinator field of an already constructed B2bOrderListDetailsRouter. The value comes
 * either from a stored provider through injectMembers or directly through the static
 * injectCoordinator, which the router factory calls after construction.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bOrderListDetailsRouter_MembersInjector
    implements MembersInjector<B2bOrderListDetailsRouter> {
  private final Provider<B2bOrderListDetailsCoordinator> coordinatorProvider;

  public B2bOrderListDetailsRouter_MembersInjector(
      Provider<B2bOrderListDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bOrderListDetailsRouter> create(
      Provider<B2bOrderListDetailsCoordinator> coordinatorProvider) {
    return new B2bOrderListDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bOrderListDetailsRouter instance) {
    // Overwrites any coordinator the router already holds. The provider is asked on each call, so
    // repeated injection may hand the router a different coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(B2bOrderListDetailsRouter instance,
      B2bOrderListDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
