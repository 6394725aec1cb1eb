/*
 * Sets the viewModelProvider field of an existing RegistryEditEventAddressesViewController from a
 * held Provider; this is the one dependency this injector fills.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditEventAddressesViewController_MembersInjector implements MembersInjector<RegistryEditEventAddressesViewController> {
  private final Provider<RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider> viewModelProvider;

  public RegistryEditEventAddressesViewController_MembersInjector(
      Provider<RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistryEditEventAddressesViewController> create(
      Provider<RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider> viewModelProvider) {
    return new RegistryEditEventAddressesViewController_MembersInjector(viewModelProvider);
  }

  /**
   * Fetches one value from the provider on each call and assigns it. Calling it twice on the same
   * controller overwrites the field with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(RegistryEditEventAddressesViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Direct field write without checks, usable without an injector instance.
   */
  public static void injectViewModelProvider(RegistryEditEventAddressesViewController instance,
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
