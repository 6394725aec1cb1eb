/*
 * Gives a B2bCardHolderViewController its view model. injectMembers takes an instance it did not
 * create and sets its viewModel field from the provider, and injectViewModel does the same with a
 * value the caller supplies.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardHolderViewController_MembersInjector implements MembersInjector<B2bCardHolderViewController> {
  private final Provider<B2bCardHolderViewModel> viewModelProvider;

  public B2bCardHolderViewController_MembersInjector(
      Provider<B2bCardHolderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bCardHolderViewController> create(
      Provider<B2bCardHolderViewModel> viewModelProvider) {
    return new B2bCardHolderViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bCardHolderViewController instance) {
    // The provider is called once per injectMembers, so injecting the same controller twice can
    // swap in a different view model, depending on how the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(B2bCardHolderViewController instance,
      B2bCardHolderViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
