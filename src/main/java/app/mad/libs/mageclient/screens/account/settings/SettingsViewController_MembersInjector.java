/*
 * Fills three fields of a SettingsViewController that was constructed elsewhere: viewModel,
 * currentDivisionsProvider and cartSummaryService. injectMembers draws one value from each held
 * provider, in that order, and hands each to its own static setter, which assigns the field
 * directly. The setters do not depend on each other, so a caller can set any one of them alone.
 */
package app.mad.libs.mageclient.screens.account.settings;

import app.mad.libs.mageclient.service.cart.CartSummaryService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewController_MembersInjector
    implements MembersInjector<SettingsViewController> {
  private final Provider<SettingsViewModel> viewModelProvider;

  /**
   * A javax Provider of CurrentDivisionsProvider. Calling get() on it yields the
   * CurrentDivisionsProvider object itself, which is then stored on the controller.
   */
  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  private final Provider<CartSummaryService> cartSummaryServiceProvider;

  public SettingsViewController_MembersInjector(Provider<SettingsViewModel> viewModelProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<CartSummaryService> cartSummaryServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
    this.cartSummaryServiceProvider = cartSummaryServiceProvider;
  }

  public static MembersInjector<SettingsViewController> create(
      Provider<SettingsViewModel> viewModelProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<CartSummaryService> cartSummaryServiceProvider) {
    // Arguments are forwarded positionally, so they must keep the constructor's order: view model,
    // divisions, cart summary.
    return new SettingsViewController_MembersInjector(viewModelProvider, currentDivisionsProvider, cartSummaryServiceProvider);
  }

  @Override
  public void injectMembers(SettingsViewController instance) {
    // If a provider throws partway, the fields set before it stay set and the later ones keep
    // their earlier values.
    injectViewModel(instance, viewModelProvider.get());
    injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
    injectCartSummaryService(instance, cartSummaryServiceProvider.get());
  }

  /**
   * Injects the viewModel property.
   */
  public static void injectViewModel(SettingsViewController instance,
      SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Injects the currentDivisionsProvider property.
   */
  public static void injectCurrentDivisionsProvider(SettingsViewController instance,
      CurrentDivisionsProvider currentDivisionsProvider) {
    // The argument here is the CurrentDivisionsProvider itself, not a javax Provider, so it is
    // stored without a get() call.
    instance.currentDivisionsProvider = currentDivisionsProvider;
  }

  /**
   * Injects the cartSummaryService property.
   */
  public static void injectCartSummaryService(SettingsViewController instance,
      CartSummaryService cartSummaryService) {
    // Last of the three writes in injectMembers; it is reached only if the two earlier provider
    // calls succeed.
    instance.cartSummaryService = cartSummaryService;
  }
}
