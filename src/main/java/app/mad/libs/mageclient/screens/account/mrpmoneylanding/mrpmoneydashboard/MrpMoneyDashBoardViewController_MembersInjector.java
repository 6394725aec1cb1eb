/*
 * Gives an existing MrpMoneyDashBoardViewController its viewModel. injectMembers pulls one view
 * model from the held provider per call and passes it to the static injectViewModel, which writes
 * the field.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyDashBoardViewController_MembersInjector
    implements MembersInjector<MrpMoneyDashBoardViewController> {
  private final Provider<MrpMoneyDashBoardViewModel> viewModelProvider;

  public MrpMoneyDashBoardViewController_MembersInjector(
      Provider<MrpMoneyDashBoardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneyDashBoardViewController> create(
      Provider<MrpMoneyDashBoardViewModel> viewModelProvider) {
    return new MrpMoneyDashBoardViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneyDashBoardViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      MrpMoneyDashBoardViewController instance,
      MrpMoneyDashBoardViewModel viewModel) {
    // No null check and no copy: the controller holds the very object passed in, replacing any
    // earlier one.
    instance.viewModel = viewModel;
  }
}
