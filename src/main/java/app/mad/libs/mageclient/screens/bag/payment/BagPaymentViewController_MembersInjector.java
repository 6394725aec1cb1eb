/*
 * Injects a BagPaymentViewModel into a BagPaymentViewController built elsewhere: injectMembers
 * asks the stored provider for a view model and assigns it through injectViewModel, which writes
 * the viewModel field directly.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagPaymentViewController_MembersInjector implements MembersInjector<BagPaymentViewController> {
  private final Provider<BagPaymentViewModel> viewModelProvider;

  public BagPaymentViewController_MembersInjector(
      Provider<BagPaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BagPaymentViewController> create(
      Provider<BagPaymentViewModel> viewModelProvider) {
    return new BagPaymentViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BagPaymentViewController instance) {
    // Each call pulls a value from the provider, so repeated injection reassigns the field.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BagPaymentViewController instance,
      BagPaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
