/*
 * Builds FindGiftRegistryRouter objects: get constructs one with the no-argument constructor, then
 * assigns its coordinator field from the stored provider, fetching a coordinator on every call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryRouter_Factory implements Factory<FindGiftRegistryRouter> {
  private final Provider<FindGiftRegistryCoordinator> coordinatorProvider;

  public FindGiftRegistryRouter_Factory(Provider<FindGiftRegistryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  // Whether routers share a coordinator depends on what the provider returns; this method asks it
  // once per router.
  @Override
  public FindGiftRegistryRouter get() {
    FindGiftRegistryRouter instance = newInstance();
    FindGiftRegistryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static FindGiftRegistryRouter_Factory create(
      Provider<FindGiftRegistryCoordinator> coordinatorProvider) {
    return new FindGiftRegistryRouter_Factory(coordinatorProvider);
  }

  public static FindGiftRegistryRouter newInstance() {
    return new FindGiftRegistryRouter();
  }
}
