/*
 * Supplies an AddAddressViewController with its AddAddressViewModel.AddAddressViewModelProvider:
 * injectMembers takes one from the stored provider and assigns it through injectViewModelProvider.
 * Only member injection is offered, so the caller constructs the controller and passes it in to be
 * filled.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressViewController_MembersInjector implements MembersInjector<AddAddressViewController> {
  private final Provider<AddAddressViewModel.AddAddressViewModelProvider> viewModelProvider;

  public AddAddressViewController_MembersInjector(
      Provider<AddAddressViewModel.AddAddressViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddAddressViewController> create(
      Provider<AddAddressViewModel.AddAddressViewModelProvider> viewModelProvider) {
    return new AddAddressViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddAddressViewController instance) {
    // The provider is asked on every injectMembers call, so injecting two controllers can give
    // them two distinct view-model providers.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(AddAddressViewController instance,
      AddAddressViewModel.AddAddressViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
