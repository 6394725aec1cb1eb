/*
 * Fills the coordinator field of an EditAddressRouter that already exists: injectMembers takes one
 * EditAddressCoordinator from the stored provider and hands it to the static injectCoordinator,
 * which EditAddressRouter_Factory also uses directly.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressRouter_MembersInjector implements MembersInjector<EditAddressRouter> {
  private final Provider<EditAddressCoordinator> coordinatorProvider;

  public EditAddressRouter_MembersInjector(Provider<EditAddressCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<EditAddressRouter> create(
      Provider<EditAddressCoordinator> coordinatorProvider) {
    return new EditAddressRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(EditAddressRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(EditAddressRouter instance,
      EditAddressCoordinator coordinator) {
    // A plain field write with no null check, so whatever the provider returns, null included, is
    // stored as is.
    instance.coordinator = coordinator;
  }
}
