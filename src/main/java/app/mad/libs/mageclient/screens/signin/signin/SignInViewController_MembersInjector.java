/*
 * Supplies a SignInViewModel to a SignInViewController that was constructed elsewhere, pulling one
 * view model from the provider per injectMembers call.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInViewController_MembersInjector implements MembersInjector<SignInViewController> {
  private final Provider<SignInViewModel> viewModelProvider;

  public SignInViewController_MembersInjector(Provider<SignInViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SignInViewController> create(
      Provider<SignInViewModel> viewModelProvider) {
    return new SignInViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SignInViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SignInViewController instance, SignInViewModel viewModel) {
    // The controller holds no injected viewModel until this runs, so the controller must not use
    // it before injection.
    instance.viewModel = viewModel;
  }
}
