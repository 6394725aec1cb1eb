/*
 * Writes the coordinator field of a FindAStoreRouter. injectMembers fetches one coordinator from
 * the provider and hands it to the static injectCoordinator, which FindAStoreRouter_Factory.get()
 * also calls after it constructs a router.
 */
package app.mad.libs.mageclient.screens.map.findastore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAStoreRouter_MembersInjector implements MembersInjector<FindAStoreRouter> {
  private final Provider<FindAStoreCoordinator> coordinatorProvider;

  public FindAStoreRouter_MembersInjector(Provider<FindAStoreCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FindAStoreRouter> create(
      Provider<FindAStoreCoordinator> coordinatorProvider) {
    return new FindAStoreRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(FindAStoreRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(FindAStoreRouter instance,
      FindAStoreCoordinator coordinator) {
    // A direct field write, so the field must be visible to this package. No null check is made.
    instance.coordinator = coordinator;
  }
}
