/*
 * Fills the signInOptionsViewModel field of a SignInOptionsViewController that was created
 * elsewhere; no factory for the controller appears here, so injection runs through injectMembers.
 * Each call takes a view model from the stored provider. If that provider is a
 * SignInOptionsViewModel_Factory, every call yields a separately built view model.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOptionsViewController_MembersInjector implements MembersInjector<SignInOptionsViewController> {
  private final Provider<SignInOptionsViewModel> signInOptionsViewModelProvider;

  public SignInOptionsViewController_MembersInjector(
      Provider<SignInOptionsViewModel> signInOptionsViewModelProvider) {
    this.signInOptionsViewModelProvider = signInOptionsViewModelProvider;
  }

  public static MembersInjector<SignInOptionsViewController> create(
      Provider<SignInOptionsViewModel> signInOptionsViewModelProvider) {
    return new SignInOptionsViewController_MembersInjector(signInOptionsViewModelProvider);
  }

  @Override
  public void injectMembers(SignInOptionsViewController instance) {
    injectSignInOptionsViewModel(instance, signInOptionsViewModelProvider.get());
  }

  public static void injectSignInOptionsViewModel(SignInOptionsViewController instance,
      SignInOptionsViewModel signInOptionsViewModel) {
    // Overwrites any earlier view model, so repeated injection leaves the controller holding the
    // newest one.
    instance.signInOptionsViewModel = signInOptionsViewModel;
  }
}
