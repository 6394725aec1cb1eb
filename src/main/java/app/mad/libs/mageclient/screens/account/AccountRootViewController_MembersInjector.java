/*
 * Injects an AccountViewModel and a CurrentDivisionsProvider into an AccountRootViewController
 * that was built before this class receives it. injectMembers takes one value from each provider
 * and stores it through the matching static method. The view model here is the one
 * AccountViewModel_Factory assembles, so injecting the controller also builds the router and
 * coordinator chain beneath it.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRootViewController_MembersInjector implements MembersInjector<AccountRootViewController> {
  private final Provider<AccountViewModel> viewModelProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  public AccountRootViewController_MembersInjector(Provider<AccountViewModel> viewModelProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
  }

  public static MembersInjector<AccountRootViewController> create(
      Provider<AccountViewModel> viewModelProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    return new AccountRootViewController_MembersInjector(viewModelProvider, currentDivisionsProvider);
  }

  @Override
  public void injectMembers(AccountRootViewController instance) {

    // Both fields stay unset until this runs, so the controller must not read them before
    // injection; a second call replaces both with newly provided values.
    injectViewModel(instance, viewModelProvider.get());
    injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
  }

  /**
   * Assigns the field directly and performs no check, so it also accepts null.
   */
  public static void injectViewModel(AccountRootViewController instance, AccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCurrentDivisionsProvider(AccountRootViewController instance,
      CurrentDivisionsProvider currentDivisionsProvider) {
    instance.currentDivisionsProvider = currentDivisionsProvider;
  }
}
