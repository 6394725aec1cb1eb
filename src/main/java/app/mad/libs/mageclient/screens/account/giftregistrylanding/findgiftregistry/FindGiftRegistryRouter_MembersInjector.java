/*
 * Assigns the coordinator field of an existing FindGiftRegistryRouter, either from the stored
 * provider in injectMembers or from a caller-supplied value in the static injectCoordinator, which
 * the router factory also uses.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryRouter_MembersInjector implements MembersInjector<FindGiftRegistryRouter> {
  private final Provider<FindGiftRegistryCoordinator> coordinatorProvider;

  public FindGiftRegistryRouter_MembersInjector(
      Provider<FindGiftRegistryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FindGiftRegistryRouter> create(
      Provider<FindGiftRegistryCoordinator> coordinatorProvider) {
    return new FindGiftRegistryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(FindGiftRegistryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  // A plain field write with no checks, so the field cannot be made private without breaking this
  // package-level access.
  public static void injectCoordinator(FindGiftRegistryRouter instance,
      FindGiftRegistryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
