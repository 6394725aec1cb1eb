/*
 * Supplies the view model to a RegisterViewController that its caller has already constructed.
 * This class only sets the controller's viewModel field, asking the provider for one
 * RegisterViewModel on each injectMembers call. If that provider is RegisterViewModel_Factory,
 * each call builds a new view model.
 */
package app.mad.libs.mageclient.screens.signin.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewController_MembersInjector implements MembersInjector<RegisterViewController> {
  private final Provider<RegisterViewModel> viewModelProvider;

  public RegisterViewController_MembersInjector(Provider<RegisterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterViewController> create(
      Provider<RegisterViewModel> viewModelProvider) {
    return new RegisterViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterViewController instance,
      RegisterViewModel viewModel) {
    // Overwrites any view model already set on the controller. Null is accepted unchanged.
    instance.viewModel = viewModel;
  }
}
