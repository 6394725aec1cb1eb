/*
 * Gives an EditAddressViewController its EditAddressViewModel.EditAddressViewModelProvider:
 * injectMembers takes one from the stored provider and assigns it through injectViewModelProvider.
 * Only member injection is offered, so the caller constructs the controller and passes it in to be
 * filled.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressViewController_MembersInjector implements MembersInjector<EditAddressViewController> {
  private final Provider<EditAddressViewModel.EditAddressViewModelProvider> viewModelProvider;

  public EditAddressViewController_MembersInjector(
      Provider<EditAddressViewModel.EditAddressViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditAddressViewController> create(
      Provider<EditAddressViewModel.EditAddressViewModelProvider> viewModelProvider) {
    return new EditAddressViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EditAddressViewController instance) {
    // The provider is asked on each injectMembers call, so two injected controllers can end up
    // with two distinct view-model providers.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(EditAddressViewController instance,
      EditAddressViewModel.EditAddressViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
