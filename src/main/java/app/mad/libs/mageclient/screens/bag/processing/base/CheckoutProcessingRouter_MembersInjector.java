/*
 * Sets the coordinator field of an existing CheckoutProcessingRouter. injectMembers takes one
 * coordinator from the provider per call and passes it to the static injectCoordinator, which the
 * router factory also uses right after it constructs a router.
 */
package app.mad.libs.mageclient.screens.bag.processing.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutProcessingRouter_MembersInjector implements MembersInjector<CheckoutProcessingRouter> {
  private final Provider<CheckoutProcessingCoordinator> coordinatorProvider;

  public CheckoutProcessingRouter_MembersInjector(
      Provider<CheckoutProcessingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CheckoutProcessingRouter> create(
      Provider<CheckoutProcessingCoordinator> coordinatorProvider) {
    return new CheckoutProcessingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CheckoutProcessingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CheckoutProcessingRouter instance,
      CheckoutProcessingCoordinator coordinator) {
    // Plain field assignment with no null check; it replaces any coordinator set before.
    instance.coordinator = coordinator;
  }
}
