/*
 * Sets the coordinator field on a CreateGiftRegistryAddressRouter that already exists.
 * injectMembers pulls the coordinator from its provider, while the static injectCoordinator takes
 * one directly and is shared with the router factory.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressRouter_MembersInjector implements MembersInjector<CreateGiftRegistryAddressRouter> {
  private final Provider<CreateGiftRegistryAddressCoordinator> coordinatorProvider;

  public CreateGiftRegistryAddressRouter_MembersInjector(
      Provider<CreateGiftRegistryAddressCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CreateGiftRegistryAddressRouter> create(
      Provider<CreateGiftRegistryAddressCoordinator> coordinatorProvider) {
    return new CreateGiftRegistryAddressRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryAddressRouter instance) {
    // If the provider throws, the router is left untouched because the assignment never runs.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CreateGiftRegistryAddressRouter instance,
      CreateGiftRegistryAddressCoordinator coordinator) {
    // A bare field write with no validation, so the field must be accessible from this package.
    instance.coordinator = coordinator;
  }
}
