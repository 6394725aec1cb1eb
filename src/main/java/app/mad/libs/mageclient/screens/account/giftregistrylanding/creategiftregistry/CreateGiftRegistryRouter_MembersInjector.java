/*
 * Fills the coordinator field of a CreateGiftRegistryRouter that already exists. injectMembers
 * pulls one CreateGiftRegistryCoordinator from the held provider and passes it to the static
 * injectCoordinator. The router factory also calls that static method after building a router.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class CreateGiftRegistryRouter_MembersInjector implements MembersInjector<CreateGiftRegistryRouter> {
  private final Provider<CreateGiftRegistryCoordinator> coordinatorProvider;

  public CreateGiftRegistryRouter_MembersInjector(
      Provider<CreateGiftRegistryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CreateGiftRegistryRouter> create(
      Provider<CreateGiftRegistryCoordinator> coordinatorProvider) {
    return new CreateGiftRegistryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CreateGiftRegistryRouter instance,
      CreateGiftRegistryCoordinator coordinator) {
    // Overwrites any coordinator set earlier, and a null argument is stored as is.
    instance.coordinator = coordinator;
  }
}
