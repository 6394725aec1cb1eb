/*
 * Supplies a ForgotPasswordViewController with its viewModelProvider field. injectMembers takes
 * one ForgotPasswordViewModel.ForgotPasswordViewModelProvider from the stored provider and assigns
 * it through injectViewModelProvider. This class never constructs the controller, so the caller
 * must create it and call injectMembers before the field is read.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordViewController_MembersInjector implements
    MembersInjector<ForgotPasswordViewController> {
  private final Provider<ForgotPasswordViewModel.ForgotPasswordViewModelProvider> viewModelProvider;

  public ForgotPasswordViewController_MembersInjector(
      Provider<ForgotPasswordViewModel.ForgotPasswordViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPasswordViewController> create(
      Provider<ForgotPasswordViewModel.ForgotPasswordViewModelProvider> viewModelProvider) {
    return new ForgotPasswordViewController_MembersInjector(viewModelProvider);
  }

  /**
   * The injected value has the nested ForgotPasswordViewModelProvider type, not
   * ForgotPasswordViewModel itself.
   */
  @Override
  public void injectMembers(ForgotPasswordViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(ForgotPasswordViewController instance,
      ForgotPasswordViewModel.ForgotPasswordViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
