/*
 * Sets the coordinator field on an existing B2bCardHolderRouter. It does this either from the
 * stored provider via injectMembers, or from a given value via the static injectCoordinator, which
 * the router factory calls.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardHolderRouter_MembersInjector implements MembersInjector<B2bCardHolderRouter> {
  private final Provider<B2bCardHolderCoordinator> coordinatorProvider;

  public B2bCardHolderRouter_MembersInjector(
      Provider<B2bCardHolderCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bCardHolderRouter> create(
      Provider<B2bCardHolderCoordinator> coordinatorProvider) {
    return new B2bCardHolderRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bCardHolderRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(B2bCardHolderRouter instance,
      B2bCardHolderCoordinator coordinator) {
    // Direct field assignment, so coordinator must be visible within this package. A later call
    // replaces the earlier coordinator.
    instance.coordinator = coordinator;
  }
}
