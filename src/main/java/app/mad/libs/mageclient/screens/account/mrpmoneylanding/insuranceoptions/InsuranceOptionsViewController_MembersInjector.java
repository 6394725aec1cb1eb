/*
 * Sets the viewModel field of an InsuranceOptionsViewController that is constructed elsewhere. The
 * controller is only filled in, when injectMembers is called on it.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionsViewController_MembersInjector implements
        MembersInjector<InsuranceOptionsViewController> {
  private final Provider<InsuranceOptionsViewModel> viewModelProvider;

  public InsuranceOptionsViewController_MembersInjector(
      Provider<InsuranceOptionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InsuranceOptionsViewController> create(
      Provider<InsuranceOptionsViewModel> viewModelProvider) {
    return new InsuranceOptionsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionsViewController instance) {
    // Each call asks the provider for a view model, so injecting the same controller twice can
    // replace its view model with another one.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly with no checks, so the argument, null included, is stored as given.
   */
  public static void injectViewModel(InsuranceOptionsViewController instance,
      InsuranceOptionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
