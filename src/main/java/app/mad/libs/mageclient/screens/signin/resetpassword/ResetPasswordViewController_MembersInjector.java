/*
 * Supplies the view model to a ResetPasswordViewController that has already been constructed
 * elsewhere. injectMembers takes a ResetPasswordViewModel from the provider and writes it into the
 * controller's viewModel field.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordViewController_MembersInjector implements MembersInjector<ResetPasswordViewController> {
  private final Provider<ResetPasswordViewModel> viewModelProvider;

  public ResetPasswordViewController_MembersInjector(
      Provider<ResetPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResetPasswordViewController> create(
      Provider<ResetPasswordViewModel> viewModelProvider) {
    return new ResetPasswordViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ResetPasswordViewController instance,
      ResetPasswordViewModel viewModel) {
    // This writes the field directly, so viewModel must be accessible from this package, and it
    // holds no injected value until this runs.
    instance.viewModel = viewModel;
  }
}
