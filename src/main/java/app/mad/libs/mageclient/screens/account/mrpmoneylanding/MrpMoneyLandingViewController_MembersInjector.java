/*
 * Fills the viewModel field of a MrpMoneyLandingViewController that already exists. Each
 * injectMembers call requests one MrpMoneyLandingViewModel from the stored provider and assigns it
 * through the static injectViewModel. Calling injectMembers again replaces the field with whatever
 * the provider returns next, so the controller holds only the most recent view model.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyLandingViewController_MembersInjector implements MembersInjector<MrpMoneyLandingViewController> {
  private final Provider<MrpMoneyLandingViewModel> viewModelProvider;

  public MrpMoneyLandingViewController_MembersInjector(
      Provider<MrpMoneyLandingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneyLandingViewController> create(
      Provider<MrpMoneyLandingViewModel> viewModelProvider) {
    return new MrpMoneyLandingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneyLandingViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MrpMoneyLandingViewController instance,
      MrpMoneyLandingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
