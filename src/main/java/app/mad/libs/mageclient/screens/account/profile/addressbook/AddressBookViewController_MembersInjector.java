/*
 * Supplies an AddressBookViewModel to an AddressBookViewController that is already constructed by
 * writing its viewModel field. injectMembers asks the provider each time it runs, so injecting the
 * same controller twice may leave it with a different view model than the first time.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookViewController_MembersInjector implements MembersInjector<AddressBookViewController> {
  private final Provider<AddressBookViewModel> viewModelProvider;

  public AddressBookViewController_MembersInjector(
      Provider<AddressBookViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressBookViewController> create(
      Provider<AddressBookViewModel> viewModelProvider) {
    return new AddressBookViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddressBookViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so whatever is passed, including null, replaces
   * the previous view model.
   */
  public static void injectViewModel(AddressBookViewController instance,
      AddressBookViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
