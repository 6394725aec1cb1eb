/*
 * Assigns the coordinator field of a B2bLandingRouter built elsewhere. injectMembers fetches one
 * B2bLandingCoordinator from the provider and hands it to injectCoordinator, which
 * B2bLandingRouter_Factory also calls right after construction.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bLandingRouter_MembersInjector implements MembersInjector<B2bLandingRouter> {
  private final Provider<B2bLandingCoordinator> coordinatorProvider;

  public B2bLandingRouter_MembersInjector(Provider<B2bLandingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bLandingRouter> create(
      Provider<B2bLandingCoordinator> coordinatorProvider) {
    return new B2bLandingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bLandingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * A second call overwrites the earlier coordinator, and no null check is made.
   */
  public static void injectCoordinator(B2bLandingRouter instance,
      B2bLandingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
