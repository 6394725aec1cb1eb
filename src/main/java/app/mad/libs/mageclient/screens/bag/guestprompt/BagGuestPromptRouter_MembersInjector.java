/*
 * Fills the coordinator field of a BagGuestPromptRouter that already exists, reading the provider
 * on each injectMembers call. The router factory calls the same static injectCoordinator.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagGuestPromptRouter_MembersInjector implements MembersInjector<BagGuestPromptRouter> {
  private final Provider<BagGuestPromptCoordinator> coordinatorProvider;

  public BagGuestPromptRouter_MembersInjector(
      Provider<BagGuestPromptCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BagGuestPromptRouter> create(
      Provider<BagGuestPromptCoordinator> coordinatorProvider) {
    return new BagGuestPromptRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BagGuestPromptRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BagGuestPromptRouter instance,
      BagGuestPromptCoordinator coordinator) {
    // The assignment is direct, so the coordinator field must remain accessible from this package.
    instance.coordinator = coordinator;
  }
}
