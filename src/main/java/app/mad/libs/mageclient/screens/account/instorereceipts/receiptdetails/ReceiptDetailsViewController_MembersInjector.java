/*
 * Sets the viewModel field of a ReceiptDetailsViewController that already exists. That field
 * receives a ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider object, not a
 * ReceiptDetailsViewModel.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsViewController_MembersInjector implements MembersInjector<ReceiptDetailsViewController> {
  private final Provider<ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider> viewModelProvider;

  public ReceiptDetailsViewController_MembersInjector(
      Provider<ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReceiptDetailsViewController> create(
      Provider<ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider> viewModelProvider) {
    return new ReceiptDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReceiptDetailsViewController instance) {
    // A fresh value is requested from the provider on each injectMembers call, so injecting the
    // same controller twice may replace the object it holds.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The parameter is named viewModel, but its type is the nested ReceiptDetailsViewModelProvider
   * class, and that object is what ends up in the controller's field.
   */
  public static void injectViewModel(ReceiptDetailsViewController instance,
      ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider viewModel) {
    instance.viewModel = viewModel;
  }
}
