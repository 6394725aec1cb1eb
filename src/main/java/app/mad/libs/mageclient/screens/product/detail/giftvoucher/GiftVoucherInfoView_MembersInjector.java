/*
 * Sets the one injectable field of a GiftVoucherInfoView, its view model. The value comes from the
 * stored provider in injectMembers or from the caller in the static injectViewModel.
 */
package app.mad.libs.mageclient.screens.product.detail.giftvoucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftVoucherInfoView_MembersInjector
    implements MembersInjector<GiftVoucherInfoView> {
  private final Provider<GiftVoucherInfoViewModel> viewModelProvider;

  public GiftVoucherInfoView_MembersInjector(
      Provider<GiftVoucherInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GiftVoucherInfoView> create(
      Provider<GiftVoucherInfoViewModel> viewModelProvider) {
    return new GiftVoucherInfoView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GiftVoucherInfoView instance) {
    // The view's viewModel field stays unset until this runs, so injection must happen before the
    // view first reads it.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      GiftVoucherInfoView instance, GiftVoucherInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
