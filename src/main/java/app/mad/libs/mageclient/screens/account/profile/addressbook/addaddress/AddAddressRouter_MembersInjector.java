/*
 * Fills the coordinator field of an AddAddressRouter that is already built: injectMembers pulls
 * one AddAddressCoordinator from the stored provider and hands it to the static injectCoordinator,
 * the same setter AddAddressRouter_Factory uses.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressRouter_MembersInjector implements MembersInjector<AddAddressRouter> {
  private final Provider<AddAddressCoordinator> coordinatorProvider;

  public AddAddressRouter_MembersInjector(Provider<AddAddressCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<AddAddressRouter> create(Provider<AddAddressCoordinator> coordinatorProvider) {
    return new AddAddressRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(AddAddressRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(AddAddressRouter instance, AddAddressCoordinator coordinator) {
    // A plain field write with no null check, so a null coordinator from the provider would be
    // stored as is.
    instance.coordinator = coordinator;
  }
}
