/*
 * Produces ListRegistriesRegistryRouter objects: get calls the no-argument constructor and then
 * assigns the coordinator field with a ListRegistriesCoordinator fetched from the stored provider
 * on every call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesRegistryRouter_Factory implements Factory<ListRegistriesRegistryRouter> {
  private final Provider<ListRegistriesCoordinator> coordinatorProvider;

  public ListRegistriesRegistryRouter_Factory(
      Provider<ListRegistriesCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  // The router is returned only after its coordinator is set; if the provider throws, no router is
  // returned.
  @Override
  public ListRegistriesRegistryRouter get() {
    ListRegistriesRegistryRouter instance = newInstance();
    ListRegistriesRegistryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ListRegistriesRegistryRouter_Factory create(
      Provider<ListRegistriesCoordinator> coordinatorProvider) {
    return new ListRegistriesRegistryRouter_Factory(coordinatorProvider);
  }

  public static ListRegistriesRegistryRouter newInstance() {
    return new ListRegistriesRegistryRouter();
  }
}
