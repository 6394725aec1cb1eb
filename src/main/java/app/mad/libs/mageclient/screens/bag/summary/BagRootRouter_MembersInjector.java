/*
 * Fills the coordinator field of a BagRootRouter that already exists, taking the value from the
 * coordinator provider. BagRootRouter_Factory uses the same static injectCoordinator, so both
 * paths assign the field the same way.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagRootRouter_MembersInjector implements MembersInjector<BagRootRouter> {
  private final Provider<BagRootCoordinator> coordinatorProvider;

  public BagRootRouter_MembersInjector(Provider<BagRootCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BagRootRouter> create(
      Provider<BagRootCoordinator> coordinatorProvider) {
    return new BagRootRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BagRootRouter instance) {
    // Each call asks the provider again, so injecting twice may attach a different coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BagRootRouter instance, BagRootCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
