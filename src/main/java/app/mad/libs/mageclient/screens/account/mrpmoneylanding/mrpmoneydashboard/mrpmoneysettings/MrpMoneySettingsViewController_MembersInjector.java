/*
 * Sets the viewModel field of an MrpMoneySettingsViewController passed in. injectMembers takes a
 * view model from the provider on each call and stores it through the static injectViewModel, so
 * the controller has no view model until this runs.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySettingsViewController_MembersInjector implements MembersInjector<MrpMoneySettingsViewController> {
  private final Provider<MrpMoneySettingsViewModel> viewModelProvider;

  public MrpMoneySettingsViewController_MembersInjector(
      Provider<MrpMoneySettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneySettingsViewController> create(
      Provider<MrpMoneySettingsViewModel> viewModelProvider) {
    return new MrpMoneySettingsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneySettingsViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MrpMoneySettingsViewController instance,
      MrpMoneySettingsViewModel viewModel) {
    // This is a direct field write, so a repeated call replaces the previous view model.
    instance.viewModel = viewModel;
  }
}
