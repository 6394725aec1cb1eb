/*
 * Supplies SelectGiftRegistryRouter objects for Dagger. get builds an empty router, asks the
 * coordinator provider for a coordinator and assigns it through the router's members injector.
 * When that provider is SelectGiftRegistryCoordinator_Factory, resolving one router also
 * constructs a coordinator and fetches its router service.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGiftRegistryRouter_Factory
    implements Factory<SelectGiftRegistryRouter> {
  private final Provider<SelectGiftRegistryCoordinator> coordinatorProvider;

  public SelectGiftRegistryRouter_Factory(
      Provider<SelectGiftRegistryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SelectGiftRegistryRouter get() {
    SelectGiftRegistryRouter instance = newInstance();
    // The coordinator is assigned after the router is constructed, so the router's constructor
    // cannot use it.
    SelectGiftRegistryRouter_MembersInjector.injectCoordinator(
        instance, coordinatorProvider.get());
    return instance;
  }

  public static SelectGiftRegistryRouter_Factory create(
      Provider<SelectGiftRegistryCoordinator> coordinatorProvider) {
    return new SelectGiftRegistryRouter_Factory(coordinatorProvider);
  }

  public static SelectGiftRegistryRouter newInstance() {
    return new SelectGiftRegistryRouter();
  }
}
