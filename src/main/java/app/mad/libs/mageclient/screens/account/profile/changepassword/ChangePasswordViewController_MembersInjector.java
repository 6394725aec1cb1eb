/*
 * Gives a ChangePasswordViewModel to a controller that other code creates. injectMembers fetches a
 * view model from the stored provider and hands it to the static injectViewModel, which writes the
 * field directly.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordViewController_MembersInjector implements MembersInjector<ChangePasswordViewController> {
  private final Provider<ChangePasswordViewModel> viewModelProvider;

  public ChangePasswordViewController_MembersInjector(
      Provider<ChangePasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangePasswordViewController> create(
      Provider<ChangePasswordViewModel> viewModelProvider) {
    return new ChangePasswordViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ChangePasswordViewController instance,
      ChangePasswordViewModel viewModel) {
    // The assignment needs viewModel to be non-private, and it replaces any view model already set
    // on the controller.
    instance.viewModel = viewModel;
  }
}
