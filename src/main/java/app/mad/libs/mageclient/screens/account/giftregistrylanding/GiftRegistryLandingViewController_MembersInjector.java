/*
 * Fills the viewModel field of a GiftRegistryLandingViewController that some other code has
 * already built; this class never creates the controller. injectMembers takes one view model from
 * the held provider per call and hands it to the static injectViewModel, which performs the field
 * write.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class GiftRegistryLandingViewController_MembersInjector implements MembersInjector<GiftRegistryLandingViewController> {
  private final Provider<GiftRegistryLandingViewModel> viewModelProvider;

  public GiftRegistryLandingViewController_MembersInjector(
      Provider<GiftRegistryLandingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GiftRegistryLandingViewController> create(
      Provider<GiftRegistryLandingViewModel> viewModelProvider) {
    return new GiftRegistryLandingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GiftRegistryLandingViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(GiftRegistryLandingViewController instance,
      GiftRegistryLandingViewModel viewModel) {
    // A repeated call replaces the previous view model with the new one.
    instance.viewModel = viewModel;
  }
}
