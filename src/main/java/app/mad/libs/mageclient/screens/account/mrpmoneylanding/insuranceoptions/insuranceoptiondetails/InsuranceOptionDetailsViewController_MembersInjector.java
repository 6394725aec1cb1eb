/*
 * Sets the viewModelProvider field of an InsuranceOptionDetailsViewController to an
 * InsuranceOptionDetailsViewModelProvider, the type nested inside InsuranceOptionDetailsViewModel.
 * The controller receives that provider object rather than a view model, and gets it through
 * injectMembers after it is constructed elsewhere.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewModel.InsuranceOptionDetailsViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionDetailsViewController_MembersInjector implements
        MembersInjector<InsuranceOptionDetailsViewController> {
  /**
   * A Provider wrapping a provider object: calling get on it yields an
   * InsuranceOptionDetailsViewModelProvider, not the details view model itself.
   */
  private final Provider<InsuranceOptionDetailsViewModelProvider> viewModelProvider;

  public InsuranceOptionDetailsViewController_MembersInjector(
      Provider<InsuranceOptionDetailsViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InsuranceOptionDetailsViewController> create(
      Provider<InsuranceOptionDetailsViewModelProvider> viewModelProvider) {
    return new InsuranceOptionDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionDetailsViewController instance) {
    // Each call asks the outer provider again, so re-injecting can hand the controller a different
    // InsuranceOptionDetailsViewModelProvider.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Overwrites the field on every call, and null is stored unchanged.
   */
  public static void injectViewModelProvider(InsuranceOptionDetailsViewController instance,
      InsuranceOptionDetailsViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
