/*
 * Sets the viewModel field of an MrpMoneySelectPayMethodViewController it is handed. injectMembers
 * asks the provider for a view model on each call and stores it through the static
 * injectViewModel, so the controller must be injected before it reads viewModel.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodViewController_MembersInjector implements MembersInjector<MrpMoneySelectPayMethodViewController> {
  private final Provider<MrpMoneySelectPayMethodViewModel> viewModelProvider;

  public MrpMoneySelectPayMethodViewController_MembersInjector(
      Provider<MrpMoneySelectPayMethodViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneySelectPayMethodViewController> create(
      Provider<MrpMoneySelectPayMethodViewModel> viewModelProvider) {
    return new MrpMoneySelectPayMethodViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneySelectPayMethodViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MrpMoneySelectPayMethodViewController instance,
      MrpMoneySelectPayMethodViewModel viewModel) {
    // The field is written directly, so it cannot be private, and a null is stored unchecked.
    instance.viewModel = viewModel;
  }
}
