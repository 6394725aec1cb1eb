/*
 * Assigns the coordinator field of an existing RegistryEditAddressesRouter. injectMembers pulls
 * one RegistryEditAddressesCoordinator from the held provider and passes it to injectCoordinator.
 * The addresses router factory calls that same setter after construction.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditAddressesRouter_MembersInjector implements MembersInjector<RegistryEditAddressesRouter> {
  private final Provider<RegistryEditAddressesCoordinator> coordinatorProvider;

  public RegistryEditAddressesRouter_MembersInjector(
      Provider<RegistryEditAddressesCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<RegistryEditAddressesRouter> create(
      Provider<RegistryEditAddressesCoordinator> coordinatorProvider) {
    return new RegistryEditAddressesRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(RegistryEditAddressesRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * A plain field write with no check. It replaces any earlier coordinator and stores null
   * unchanged, so the router has a usable coordinator only after a real value is passed here.
   */
  public static void injectCoordinator(RegistryEditAddressesRouter instance,
      RegistryEditAddressesCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
