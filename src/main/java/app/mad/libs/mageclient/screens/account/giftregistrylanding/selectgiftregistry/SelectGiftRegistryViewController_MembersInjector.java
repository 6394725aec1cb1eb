/*
 * Injects a SelectGiftRegistryViewModel into the viewModel field of a
 * SelectGiftRegistryViewController. The controller is never constructed here: it must already
 * exist when injectMembers is called, and the view model is taken from the provider at that
 * moment.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGiftRegistryViewController_MembersInjector
    implements MembersInjector<SelectGiftRegistryViewController> {
  private final Provider<SelectGiftRegistryViewModel> viewModelProvider;

  public SelectGiftRegistryViewController_MembersInjector(
      Provider<SelectGiftRegistryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectGiftRegistryViewController> create(
      Provider<SelectGiftRegistryViewModel> viewModelProvider) {
    return new SelectGiftRegistryViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelectGiftRegistryViewController instance) {
    // The provider is queried on each call, so any new view model it returns replaces the
    // controller's previous one.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      SelectGiftRegistryViewController instance,
      SelectGiftRegistryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
