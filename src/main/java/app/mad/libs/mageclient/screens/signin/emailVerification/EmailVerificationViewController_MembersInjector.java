/*
 * Sets the viewModel field of an existing EmailVerificationViewController to an
 * EmailVerificationViewModel taken from the held provider. injectMembers is the path used through
 * the MembersInjector interface, while injectViewModel is a static setter that takes a view model
 * already in hand. Both end in the same plain field write.
 */
package app.mad.libs.mageclient.screens.signin.emailVerification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationViewController_MembersInjector implements MembersInjector<EmailVerificationViewController> {
  private final Provider<EmailVerificationViewModel> viewModelProvider;

  public EmailVerificationViewController_MembersInjector(
      Provider<EmailVerificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EmailVerificationViewController> create(
      Provider<EmailVerificationViewModel> viewModelProvider) {
    return new EmailVerificationViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EmailVerificationViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EmailVerificationViewController instance,
      EmailVerificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
