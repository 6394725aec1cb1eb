/*
 * Creates AddressBookRouter objects: each get builds a fresh router and gives it an
 * AddressBookCoordinator from the provider, setting the field through
 * AddressBookRouter_MembersInjector so a single method writes it.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookRouter_Factory implements Factory<AddressBookRouter> {
  private final Provider<AddressBookCoordinator> coordinatorProvider;

  public AddressBookRouter_Factory(Provider<AddressBookCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AddressBookRouter get() {
    AddressBookRouter instance = newInstance();
    // One coordinator is requested per router, so whether routers share a coordinator depends only
    // on the provider's scope.
    AddressBookRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static AddressBookRouter_Factory create(
      Provider<AddressBookCoordinator> coordinatorProvider) {
    return new AddressBookRouter_Factory(coordinatorProvider);
  }

  public static AddressBookRouter newInstance() {
    return new AddressBookRouter();
  }
}
