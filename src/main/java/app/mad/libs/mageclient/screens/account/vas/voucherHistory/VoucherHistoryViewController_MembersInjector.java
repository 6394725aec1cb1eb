/*
 * Sets the viewModel field of a VoucherHistoryViewController that has already been built.
 * injectMembers() asks the stored provider for a VoucherHistoryViewModel, and the static
 * injectViewModel() does the assignment. Wiring code can also call injectViewModel() with a view
 * model it already holds.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherHistoryViewController_MembersInjector implements MembersInjector<VoucherHistoryViewController> {
  private final Provider<VoucherHistoryViewModel> viewModelProvider;

  public VoucherHistoryViewController_MembersInjector(
      Provider<VoucherHistoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VoucherHistoryViewController> create(
      Provider<VoucherHistoryViewModel> viewModelProvider) {
    return new VoucherHistoryViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VoucherHistoryViewController instance) {
    // The controller must exist before this runs, so its constructor cannot use viewModel; each
    // call fetches a view model from the provider again.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VoucherHistoryViewController instance,
      VoucherHistoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
