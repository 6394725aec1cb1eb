/*
 * Sets the coordinator field on an existing AddressBookRouter. injectMembers pulls the value from
 * the held provider each time it is called. The static injectCoordinator is the shared setter that
 * AddressBookRouter_Factory also uses right after it constructs a router.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookRouter_MembersInjector implements MembersInjector<AddressBookRouter> {
  private final Provider<AddressBookCoordinator> coordinatorProvider;

  public AddressBookRouter_MembersInjector(Provider<AddressBookCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<AddressBookRouter> create(
      Provider<AddressBookCoordinator> coordinatorProvider) {
    return new AddressBookRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(AddressBookRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Replaces any coordinator already set, and a null argument is stored without a check.
   */
  public static void injectCoordinator(AddressBookRouter instance,
      AddressBookCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
