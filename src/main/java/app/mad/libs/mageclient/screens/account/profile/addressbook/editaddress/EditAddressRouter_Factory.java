/*
 * Builds EditAddressRouter objects: get constructs a bare router through newInstance, then sets
 * its coordinator field through EditAddressRouter_MembersInjector, taking the
 * EditAddressCoordinator from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressRouter_Factory implements Factory<EditAddressRouter> {
  private final Provider<EditAddressCoordinator> coordinatorProvider;

  public EditAddressRouter_Factory(Provider<EditAddressCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public EditAddressRouter get() {
    EditAddressRouter instance = newInstance();
    // The provider is asked once per get, so whether routers share a coordinator depends on how
    // that provider is bound.
    EditAddressRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static EditAddressRouter_Factory create(Provider<EditAddressCoordinator> coordinatorProvider) {
    return new EditAddressRouter_Factory(coordinatorProvider);
  }

  public static EditAddressRouter newInstance() {
    return new EditAddressRouter();
  }
}
