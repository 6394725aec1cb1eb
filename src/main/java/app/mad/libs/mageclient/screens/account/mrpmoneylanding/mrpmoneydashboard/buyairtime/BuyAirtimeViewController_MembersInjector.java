/*
 * Supplies a BuyAirtimeViewModel to a BuyAirtimeViewController that someone else has already
 * constructed. The caller creates the controller and then calls injectMembers, which pulls from
 * the held provider, or calls injectViewModel with a value it already holds.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeViewController_MembersInjector implements MembersInjector<BuyAirtimeViewController> {
  private final Provider<BuyAirtimeViewModel> viewModelProvider;

  public BuyAirtimeViewController_MembersInjector(Provider<BuyAirtimeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BuyAirtimeViewController> create(
      Provider<BuyAirtimeViewModel> viewModelProvider) {
    return new BuyAirtimeViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeViewController instance) {
    // A new provider.get() runs on every call, so injecting twice may swap the controller's view
    // model for a different instance, depending on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BuyAirtimeViewController instance,
      BuyAirtimeViewModel viewModel) {
    // The viewModel field must be visible from this package for this assignment to compile. No
    // null check is made before storing.
    instance.viewModel = viewModel;
  }
}
