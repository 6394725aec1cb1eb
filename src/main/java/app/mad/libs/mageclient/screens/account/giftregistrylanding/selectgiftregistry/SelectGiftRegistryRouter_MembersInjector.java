/*
 * Assigns a coordinator to the coordinator field of an already constructed
 * SelectGiftRegistryRouter. injectMembers draws the coordinator from the stored provider, while
 * the static injectCoordinator lets SelectGiftRegistryRouter_Factory pass one in directly.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGiftRegistryRouter_MembersInjector
    implements MembersInjector<SelectGiftRegistryRouter> {
  private final Provider<SelectGiftRegistryCoordinator> coordinatorProvider;

  public SelectGiftRegistryRouter_MembersInjector(
      Provider<SelectGiftRegistryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SelectGiftRegistryRouter> create(
      Provider<SelectGiftRegistryCoordinator> coordinatorProvider) {
    return new SelectGiftRegistryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SelectGiftRegistryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      SelectGiftRegistryRouter instance, SelectGiftRegistryCoordinator coordinator) {
    // Nothing is checked here, so whatever the caller or provider supplies, null included, is
    // stored as it is, and repeat calls simply overwrite the field.
    instance.coordinator = coordinator;
  }
}
