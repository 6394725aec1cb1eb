/*
 * Fills the viewModel field of a UserDetailsViewController that was constructed elsewhere.
 * injectMembers draws a view model from the held provider and passes it to the static
 * injectViewModel, which assigns the field.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsViewController_MembersInjector
    implements MembersInjector<UserDetailsViewController> {
  private final Provider<UserDetailsViewModel> viewModelProvider;

  public UserDetailsViewController_MembersInjector(
      Provider<UserDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UserDetailsViewController> create(
      Provider<UserDetailsViewModel> viewModelProvider) {
    return new UserDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UserDetailsViewController instance) {
    // Every call asks the provider again, so injecting the same controller twice may leave it with
    // a different view model, depending on what the provider returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the viewModel property.
   */
  public static void injectViewModel(UserDetailsViewController instance,
      UserDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
