/*
 * Fills the viewModel field of a CreateGiftRegistryViewController that some other code has already
 * built; this class never creates the controller. injectMembers takes one
 * CreateGiftRegistryViewModel from the held provider per call and hands it to the static
 * injectViewModel, which does the field write.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class CreateGiftRegistryViewController_MembersInjector implements MembersInjector<CreateGiftRegistryViewController> {
  private final Provider<CreateGiftRegistryViewModel> viewModelProvider;

  public CreateGiftRegistryViewController_MembersInjector(
      Provider<CreateGiftRegistryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreateGiftRegistryViewController> create(
      Provider<CreateGiftRegistryViewModel> viewModelProvider) {
    return new CreateGiftRegistryViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CreateGiftRegistryViewController instance,
      CreateGiftRegistryViewModel viewModel) {
    // A repeated call replaces the previous view model, and null is stored as is.
    instance.viewModel = viewModel;
  }
}
