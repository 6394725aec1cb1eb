/*
 * Creates CreateGiftRegistryAddressRouter objects. get() calls the no-argument constructor through
 * newInstance, then sets the router's coordinator through the router members injector, using a
 * coordinator taken from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressRouter_Factory implements Factory<CreateGiftRegistryAddressRouter> {
  private final Provider<CreateGiftRegistryAddressCoordinator> coordinatorProvider;

  public CreateGiftRegistryAddressRouter_Factory(
      Provider<CreateGiftRegistryAddressCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CreateGiftRegistryAddressRouter get() {
    CreateGiftRegistryAddressRouter instance = newInstance();
    // The coordinator is fetched only after the router exists, and the provider is asked again for
    // each router that is built.
    CreateGiftRegistryAddressRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static CreateGiftRegistryAddressRouter_Factory create(
      Provider<CreateGiftRegistryAddressCoordinator> coordinatorProvider) {
    return new CreateGiftRegistryAddressRouter_Factory(coordinatorProvider);
  }

  /**
   * A router returned from here has no coordinator set by this code until injection runs.
   */
  public static CreateGiftRegistryAddressRouter newInstance() {
    return new CreateGiftRegistryAddressRouter();
  }
}
