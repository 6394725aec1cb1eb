/*
 * Sets the viewModel field of an existing VoucherDetailViewController. injectMembers() takes a
 * VoucherDetailViewModel from the provider it was built with and passes it to the static
 * injectViewModel(), which wiring code can also call with a view model it already holds.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherDetailViewController_MembersInjector implements MembersInjector<VoucherDetailViewController> {
  private final Provider<VoucherDetailViewModel> viewModelProvider;

  public VoucherDetailViewController_MembersInjector(
      Provider<VoucherDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VoucherDetailViewController> create(
      Provider<VoucherDetailViewModel> viewModelProvider) {
    return new VoucherDetailViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VoucherDetailViewController instance) {
    // The view model is fetched from the provider each time injectMembers() runs, and the new
    // value replaces any earlier one.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VoucherDetailViewController instance,
      VoucherDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
