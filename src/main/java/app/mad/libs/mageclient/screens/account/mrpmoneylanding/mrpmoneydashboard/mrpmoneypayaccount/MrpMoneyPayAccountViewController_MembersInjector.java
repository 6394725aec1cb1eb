/*
 * Sets the viewModel field of a MrpMoneyPayAccountViewController that has already been built. The
 * controller sits at the top of this package's chain: the view model needs a router and three use
 * cases, the router needs a coordinator, and the coordinator needs a RouterService.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyPayAccountViewController_MembersInjector implements MembersInjector<MrpMoneyPayAccountViewController> {
  private final Provider<MrpMoneyPayAccountViewModel> viewModelProvider;

  public MrpMoneyPayAccountViewController_MembersInjector(
      Provider<MrpMoneyPayAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneyPayAccountViewController> create(
      Provider<MrpMoneyPayAccountViewModel> viewModelProvider) {
    return new MrpMoneyPayAccountViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneyPayAccountViewController instance) {
    // Calls the provider once per injection, so injecting the same controller twice replaces its
    // view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MrpMoneyPayAccountViewController instance,
      MrpMoneyPayAccountViewModel viewModel) {
    // This is a direct field write; the field must stay visible to this package.
    instance.viewModel = viewModel;
  }
}
