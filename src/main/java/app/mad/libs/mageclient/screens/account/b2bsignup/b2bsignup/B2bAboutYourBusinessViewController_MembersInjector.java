/*
 * Fills the viewModel field of a B2bAboutYourBusinessViewController that already exists rather
 * than building one, so whoever creates the controller must call injectMembers before any code
 * reads viewModel. Each injectMembers call takes a value from the provider and passes it to the
 * static injectViewModel, which assigns the field directly.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bAboutYourBusinessViewController_MembersInjector implements MembersInjector<B2bAboutYourBusinessViewController> {
  private final Provider<B2bAboutYourBusinessViewModel> viewModelProvider;

  public B2bAboutYourBusinessViewController_MembersInjector(
      Provider<B2bAboutYourBusinessViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bAboutYourBusinessViewController> create(
      Provider<B2bAboutYourBusinessViewModel> viewModelProvider) {
    return new B2bAboutYourBusinessViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bAboutYourBusinessViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(B2bAboutYourBusinessViewController instance,
      B2bAboutYourBusinessViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
