/*
 * Supplies an MrpMoneyOTPViewController with its MrpMoneyOTPViewModelProvider by field assignment.
 * The controller is created by its caller and passed to injectMembers, so the field stays unset
 * until that call.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyOTPViewController_MembersInjector implements MembersInjector<MrpMoneyOTPViewController> {
  private final Provider<MrpMoneyOTPViewModelProvider> viewModelProvider;

  public MrpMoneyOTPViewController_MembersInjector(
      Provider<MrpMoneyOTPViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MrpMoneyOTPViewController> create(
      Provider<MrpMoneyOTPViewModelProvider> viewModelProvider) {
    return new MrpMoneyOTPViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MrpMoneyOTPViewController instance) {
    // Each call asks the provider again, so injecting the same controller twice may swap in a
    // different MrpMoneyOTPViewModelProvider.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(MrpMoneyOTPViewController instance,
      MrpMoneyOTPViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
