/*
 * Completes a CreateGiftRegistryAddressViewController that the caller has already constructed by
 * setting its viewModelProvider field. The injected value is the nested
 * CreateGiftRegistryAddressViewModelProvider type rather than a view model object, and that value
 * carries its own injected router and use cases.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressViewController_MembersInjector implements MembersInjector<CreateGiftRegistryAddressViewController> {
  private final Provider<CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider> viewModelProvider;

  public CreateGiftRegistryAddressViewController_MembersInjector(
      Provider<CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateGiftRegistryAddressViewController> create(
      Provider<CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider> viewModelProvider) {
    return new CreateGiftRegistryAddressViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryAddressViewController instance) {
    // The provider is consulted on each injectMembers call, so injecting the same controller again
    // replaces the earlier value.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(CreateGiftRegistryAddressViewController instance,
      CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider viewModelProvider) {
    // Static so that a caller holding a ready value can skip the provider; null is stored as
    // given, with no check.
    instance.viewModelProvider = viewModelProvider;
  }
}
