/*
 * Sets the viewModel field of a RegisterSuccessViewController that is constructed outside this
 * class. injectMembers requests one RegisterSuccessViewModel from the provider per call. If that
 * provider is RegisterSuccessViewModel_Factory, each call builds a new view model together with a
 * new router.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSuccessViewController_MembersInjector implements MembersInjector<RegisterSuccessViewController> {
  private final Provider<RegisterSuccessViewModel> viewModelProvider;

  public RegisterSuccessViewController_MembersInjector(
      Provider<RegisterSuccessViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterSuccessViewController> create(
      Provider<RegisterSuccessViewModel> viewModelProvider) {
    return new RegisterSuccessViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterSuccessViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterSuccessViewController instance,
      RegisterSuccessViewModel viewModel) {
    // Replaces any view model already assigned to the controller. Null is stored as it is.
    instance.viewModel = viewModel;
  }
}
