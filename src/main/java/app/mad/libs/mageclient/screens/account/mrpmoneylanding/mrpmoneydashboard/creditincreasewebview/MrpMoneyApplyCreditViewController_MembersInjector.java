/*
 * Puts an MrpMoneyApplyCreditViewModel into an existing MrpMoneyApplyCreditViewController. The
 * controller is the top of this package's chain: it needs the view model, the view model needs a
 * router and connectivity, the router needs a coordinator, and the coordinator needs a
 * RouterService. No factory for the controller appears here, so the controller is built elsewhere
 * and only injected.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditViewController_MembersInjector implements MembersInjector<MrpMoneyApplyCreditViewController> {
  private final Provider<MrpMoneyApplyCreditViewModel> viewModelProvider;

  public MrpMoneyApplyCreditViewController_MembersInjector(
      Provider<MrpMoneyApplyCreditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditViewController> create(
      Provider<MrpMoneyApplyCreditViewModel> viewModelProvider) {
    return new MrpMoneyApplyCreditViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditViewController instance) {
    // Each call asks viewModelProvider for a view model. Injecting twice overwrites the field with
    // the provider's next value.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MrpMoneyApplyCreditViewController instance,
      MrpMoneyApplyCreditViewModel viewModel) {
    // This is a direct field write, so the field must stay visible to this package.
    instance.viewModel = viewModel;
  }
}
