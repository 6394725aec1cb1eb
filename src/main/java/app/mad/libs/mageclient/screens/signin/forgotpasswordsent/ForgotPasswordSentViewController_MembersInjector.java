/*
 * Gives a ForgotPasswordSentViewController its viewModelForgot field: injectMembers takes one
 * ForgotPasswordSentViewModel from the provider and assigns it via injectViewModelForgot. Unlike
 * the forgot-password screen, this controller receives the view model itself, not a nested
 * provider object. This class never constructs the controller, so injectMembers has to run before
 * viewModelForgot is read.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordSentViewController_MembersInjector implements
    MembersInjector<ForgotPasswordSentViewController> {
  private final Provider<ForgotPasswordSentViewModel> viewModelForgotProvider;

  public ForgotPasswordSentViewController_MembersInjector(
      Provider<ForgotPasswordSentViewModel> viewModelForgotProvider) {
    this.viewModelForgotProvider = viewModelForgotProvider;
  }

  public static MembersInjector<ForgotPasswordSentViewController> create(
      Provider<ForgotPasswordSentViewModel> viewModelForgotProvider) {
    return new ForgotPasswordSentViewController_MembersInjector(viewModelForgotProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordSentViewController instance) {
    injectViewModelForgot(instance, viewModelForgotProvider.get());
  }

  public static void injectViewModelForgot(ForgotPasswordSentViewController instance,
      ForgotPasswordSentViewModel viewModelForgot) {
    instance.viewModelForgot = viewModelForgot;
  }
}
