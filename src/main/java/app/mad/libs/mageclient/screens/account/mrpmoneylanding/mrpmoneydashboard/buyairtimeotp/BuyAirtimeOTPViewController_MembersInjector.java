/*
 * Gives an existing BuyAirtimeOTPViewController a BuyAirtimeOTPViewModelProvider, stored in its
 * viewModelProvider field. The controller is created elsewhere. Injection then happens through
 * injectMembers, which asks the held provider, or through injectViewModelProvider with a value the
 * caller supplies.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeOTPViewController_MembersInjector implements MembersInjector<BuyAirtimeOTPViewController> {
  /**
   * This field holds a javax Provider whose get() yields a BuyAirtimeOTPViewModelProvider object.
   * Despite the similar names, it is a different thing from the field of the same name on the
   * controller.
   */
  private final Provider<BuyAirtimeOTPViewModelProvider> viewModelProvider;

  public BuyAirtimeOTPViewController_MembersInjector(
      Provider<BuyAirtimeOTPViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BuyAirtimeOTPViewController> create(
      Provider<BuyAirtimeOTPViewModelProvider> viewModelProvider) {
    return new BuyAirtimeOTPViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeOTPViewController instance) {
    // The provider is asked once per call, so re-injecting one controller may give it a different
    // BuyAirtimeOTPViewModelProvider.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(BuyAirtimeOTPViewController instance,
      BuyAirtimeOTPViewModelProvider viewModelProvider) {
    // This is a direct write to the controller's field, which must be visible from this package.
    // Null is stored unchecked.
    instance.viewModelProvider = viewModelProvider;
  }
}
