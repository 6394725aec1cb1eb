/*
 * Sets the ListRegistriesCoordinator of an existing ListRegistriesRegistryRouter, either from the
 * stored provider in injectMembers or from a caller-supplied coordinator through the static
 * injectCoordinator, which the router factory reuses.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesRegistryRouter_MembersInjector implements MembersInjector<ListRegistriesRegistryRouter> {
  private final Provider<ListRegistriesCoordinator> coordinatorProvider;

  public ListRegistriesRegistryRouter_MembersInjector(
      Provider<ListRegistriesCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ListRegistriesRegistryRouter> create(
      Provider<ListRegistriesCoordinator> coordinatorProvider) {
    return new ListRegistriesRegistryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ListRegistriesRegistryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  // Direct field write from within the package, so the router's coordinator field must not become
  // private; a second call overwrites the first coordinator.
  public static void injectCoordinator(ListRegistriesRegistryRouter instance,
      ListRegistriesCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
