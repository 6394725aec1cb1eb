/*
 * Fills the viewModelProvider field of an existing RegistryDetailsViewController with a
 * RegistryDetailsGuestViewModelProvider taken from a provider. The controller is only filled in
 * here, not constructed, so the caller must already hold the instance and run injectMembers on it.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryDetailsViewController_MembersInjector implements MembersInjector<RegistryDetailsViewController> {
  private final Provider<RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider> viewModelProvider;

  public RegistryDetailsViewController_MembersInjector(
      Provider<RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegistryDetailsViewController> create(
      Provider<RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider> viewModelProvider) {
    return new RegistryDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegistryDetailsViewController instance) {
    // The injected object is a RegistryDetailsGuestViewModelProvider, the type whose factory in
    // this package sets a router and four use cases.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(RegistryDetailsViewController instance,
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
