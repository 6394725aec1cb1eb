/*
 * Fills the coordinator field of a GiftRegistryLandingRouter that already exists. injectMembers
 * pulls one GiftRegistryLandingCoordinator from the held provider and passes it to the static
 * injectCoordinator. The router factory also calls that static method after building a router.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class GiftRegistryLandingRouter_MembersInjector implements MembersInjector<GiftRegistryLandingRouter> {
  private final Provider<GiftRegistryLandingCoordinator> coordinatorProvider;

  public GiftRegistryLandingRouter_MembersInjector(
      Provider<GiftRegistryLandingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<GiftRegistryLandingRouter> create(
      Provider<GiftRegistryLandingCoordinator> coordinatorProvider) {
    return new GiftRegistryLandingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(GiftRegistryLandingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(GiftRegistryLandingRouter instance,
      GiftRegistryLandingCoordinator coordinator) {
    // Overwrites any coordinator set earlier, and a null argument is stored as is.
    instance.coordinator = coordinator;
  }
}
