/*
 * Fills the coordinator field of an existing FindInStoreRouter. The value comes from the stored
 * provider through injectMembers, or from the caller through the static injectCoordinator, which
 * FindInStoreRouter_Factory uses.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindInStoreRouter_MembersInjector implements MembersInjector<FindInStoreRouter> {
  private final Provider<FindInStoreCoordinator> coordinatorProvider;

  public FindInStoreRouter_MembersInjector(Provider<FindInStoreCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FindInStoreRouter> create(
      Provider<FindInStoreCoordinator> coordinatorProvider) {
    return new FindInStoreRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(FindInStoreRouter instance) {
    // One provider call per injection; any coordinator already held is replaced.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      FindInStoreRouter instance, FindInStoreCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
