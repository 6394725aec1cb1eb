/*
 * Sets the coordinator field of a B2bEditListRouter that was built elsewhere. injectMembers
 * fetches one coordinator from the provider and passes it to the static injectCoordinator, which
 * B2bEditListRouter_Factory also calls after it constructs a router.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bEditListRouter_MembersInjector
    implements MembersInjector<B2bEditListRouter> {
  private final Provider<B2bEditListCoordinator> coordinatorProvider;

  public B2bEditListRouter_MembersInjector(
      Provider<B2bEditListCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bEditListRouter> create(
      Provider<B2bEditListCoordinator> coordinatorProvider) {
    return new B2bEditListRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bEditListRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * This is a plain field assignment, so calling it again replaces the earlier coordinator.
   */
  public static void injectCoordinator(B2bEditListRouter instance,
      B2bEditListCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
