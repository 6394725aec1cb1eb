/*
 * Builds AddAddressRouter objects: get constructs a bare router with newInstance and then sets its
 * coordinator field through AddAddressRouter_MembersInjector, taking the AddAddressCoordinator
 * from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressRouter_Factory implements Factory<AddAddressRouter> {
  private final Provider<AddAddressCoordinator> coordinatorProvider;

  public AddAddressRouter_Factory(Provider<AddAddressCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AddAddressRouter get() {
    AddAddressRouter instance = newInstance();
    // Each get asks the provider once, so whether several routers share one coordinator depends on
    // how that provider is bound.
    AddAddressRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static AddAddressRouter_Factory create(Provider<AddAddressCoordinator> coordinatorProvider) {
    return new AddAddressRouter_Factory(coordinatorProvider);
  }

  public static AddAddressRouter newInstance() {
    return new AddAddressRouter();
  }
}
