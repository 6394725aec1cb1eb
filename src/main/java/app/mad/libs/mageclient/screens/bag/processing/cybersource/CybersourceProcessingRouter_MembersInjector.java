/*
 * Sets the coordinator field of an existing CybersourceProcessingRouter: injectMembers takes one
 * CybersourceProcessingCoordinator from the stored Provider and passes it to the static
 * injectCoordinator, the same setter that CybersourceProcessingRouter_Factory calls after
 * constructing a router.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CybersourceProcessingRouter_MembersInjector implements MembersInjector<CybersourceProcessingRouter> {
  private final Provider<CybersourceProcessingCoordinator> coordinatorProvider;

  public CybersourceProcessingRouter_MembersInjector(
      Provider<CybersourceProcessingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CybersourceProcessingRouter> create(
      Provider<CybersourceProcessingCoordinator> coordinatorProvider) {
    return new CybersourceProcessingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CybersourceProcessingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CybersourceProcessingRouter instance,
      CybersourceProcessingCoordinator coordinator) {
    // This is a direct field write, so the coordinator field must be non-private and in this
    // package, and a null from the provider is stored as is.
    instance.coordinator = coordinator;
  }
}
