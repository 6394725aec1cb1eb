/*
 * Sets the viewModel field of a B2bLandingViewController that already exists. No factory appears
 * here, so the controller is created elsewhere and then passed to injectMembers. Unlike the
 * edit-list controller, it receives the B2bLandingViewModel itself rather than a provider type.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bLandingViewController_MembersInjector
    implements MembersInjector<B2bLandingViewController> {
  private final Provider<B2bLandingViewModel> viewModelProvider;

  public B2bLandingViewController_MembersInjector(Provider<B2bLandingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bLandingViewController> create(
      Provider<B2bLandingViewModel> viewModelProvider) {
    return new B2bLandingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bLandingViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(B2bLandingViewController instance,
      B2bLandingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
