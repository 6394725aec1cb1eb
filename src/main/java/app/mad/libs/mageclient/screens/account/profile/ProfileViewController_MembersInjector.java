/*
 * Supplies an already constructed ProfileViewController with its ProfileViewModel by writing the
 * controller's viewModel field. injectMembers asks the provider for a view model each time it
 * runs, so injecting the same controller twice swaps in whatever the provider returns next.
 */
package app.mad.libs.mageclient.screens.account.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewController_MembersInjector implements MembersInjector<ProfileViewController> {
  private final Provider<ProfileViewModel> viewModelProvider;

  public ProfileViewController_MembersInjector(Provider<ProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileViewController> create(
      Provider<ProfileViewModel> viewModelProvider) {
    return new ProfileViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly with no null check, so any earlier view model is dropped.
   */
  public static void injectViewModel(ProfileViewController instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
