/*
 * Assigns the coordinator field of an already built RegistryDetailsGuestRouter. injectMembers
 * fetches the value from the provider, while the static injectCoordinator writes a given value and
 * is also called by the router's factory after construction.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryDetailsGuestRouter_MembersInjector implements MembersInjector<RegistryDetailsGuestRouter> {
  private final Provider<RegistryDetailsCoordinator> coordinatorProvider;

  public RegistryDetailsGuestRouter_MembersInjector(
      Provider<RegistryDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<RegistryDetailsGuestRouter> create(
      Provider<RegistryDetailsCoordinator> coordinatorProvider) {
    return new RegistryDetailsGuestRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(RegistryDetailsGuestRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(RegistryDetailsGuestRouter instance,
      RegistryDetailsCoordinator coordinator) {
    // Plain field write with no check, so a null argument is stored as is; the field must be
    // visible within this package.
    instance.coordinator = coordinator;
  }
}
