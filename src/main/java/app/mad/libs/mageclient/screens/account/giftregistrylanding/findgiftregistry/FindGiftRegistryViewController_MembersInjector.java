/*
 * Supplies a FindGiftRegistryViewModel to an already created FindGiftRegistryViewController: the
 * controller is built elsewhere and passed to injectMembers, which pulls a view model from the
 * provider and stores it.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryViewController_MembersInjector implements MembersInjector<FindGiftRegistryViewController> {
  private final Provider<FindGiftRegistryViewModel> viewModelProvider;

  public FindGiftRegistryViewController_MembersInjector(
      Provider<FindGiftRegistryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FindGiftRegistryViewController> create(
      Provider<FindGiftRegistryViewModel> viewModelProvider) {
    return new FindGiftRegistryViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FindGiftRegistryViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  // Overwrites any view model already held, so calling injectMembers twice replaces the first one
  // with whatever the provider returns the second time.
  public static void injectViewModel(FindGiftRegistryViewController instance,
      FindGiftRegistryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
