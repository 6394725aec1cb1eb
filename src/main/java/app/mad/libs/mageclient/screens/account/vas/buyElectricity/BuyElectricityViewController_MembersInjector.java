/*
 * Writes a BuyElectricityViewModel into the viewModel field of a BuyElectricityViewController
 * built elsewhere. There is no factory for the controller, so whoever creates it must call
 * injectMembers before the controller uses its model.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyElectricityViewController_MembersInjector implements MembersInjector<BuyElectricityViewController> {
  private final Provider<BuyElectricityViewModel> viewModelProvider;

  public BuyElectricityViewController_MembersInjector(
      Provider<BuyElectricityViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BuyElectricityViewController> create(
      Provider<BuyElectricityViewModel> viewModelProvider) {
    return new BuyElectricityViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BuyElectricityViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BuyElectricityViewController instance,
      BuyElectricityViewModel viewModel) {
    // The field is written directly, so it must stay non-private. A second call replaces the
    // model.
    instance.viewModel = viewModel;
  }
}
