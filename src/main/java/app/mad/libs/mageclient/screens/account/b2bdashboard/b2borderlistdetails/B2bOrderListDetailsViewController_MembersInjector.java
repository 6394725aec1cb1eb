/*
 * Injects into an already constructed B2bOrderListDetailsViewController. It stores a
 * B2bOrderListDetailsViewModelProvider, the nested class of B2bOrderListDetailsViewModel, in the
 * controller's viewModelProvider field. The value comes either from a stored provider or from the
 * caller through the static setter.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bOrderListDetailsViewController_MembersInjector
    implements MembersInjector<B2bOrderListDetailsViewController> {
  private final Provider<B2bOrderListDetailsViewModelProvider> viewModelProvider;

  public B2bOrderListDetailsViewController_MembersInjector(
      Provider<B2bOrderListDetailsViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bOrderListDetailsViewController> create(
      Provider<B2bOrderListDetailsViewModelProvider> viewModelProvider) {
    return new B2bOrderListDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bOrderListDetailsViewController instance) {
    // The controller cannot rely on viewModelProvider until this has run. Running it again
    // replaces the field with whatever the provider returns at that moment.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Lets code that already holds a view-model provider object assign it without going through a
   * Provider.
   */
  public static void injectViewModelProvider(B2bOrderListDetailsViewController instance,
      B2bOrderListDetailsViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
