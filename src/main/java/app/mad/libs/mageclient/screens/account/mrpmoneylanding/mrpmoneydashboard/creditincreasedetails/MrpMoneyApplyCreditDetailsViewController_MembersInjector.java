/*
 * Fills the viewModel field of a MrpMoneyApplyCreditDetailsViewController that the caller has
 * already built; injectMembers pulls the view model from the held provider. create() binds a view
 * model provider to a new injector. injectViewModel lets a caller supply the view model directly.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsViewController_MembersInjector
    implements MembersInjector<MrpMoneyApplyCreditDetailsViewController> {
  private final Provider<MrpMoneyApplyCreditDetailsViewModel> viewModelProvider;

  public MrpMoneyApplyCreditDetailsViewController_MembersInjector(
      Provider<MrpMoneyApplyCreditDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditDetailsViewController> create(
      Provider<MrpMoneyApplyCreditDetailsViewModel> viewModelProvider) {
    return new MrpMoneyApplyCreditDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditDetailsViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MrpMoneyApplyCreditDetailsViewController instance,
      MrpMoneyApplyCreditDetailsViewModel viewModel) {
    // This is a plain field write, so viewModel must be visible from this package, and a second
    // call replaces the first value.
    instance.viewModel = viewModel;
  }
}
