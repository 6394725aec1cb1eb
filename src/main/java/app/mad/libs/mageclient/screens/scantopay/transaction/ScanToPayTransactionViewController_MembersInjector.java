/*
 * Supplies a ScanToPayTransactionViewController with its ScanToPayTransactionViewModel.Provider.
 * The controller is created elsewhere and passed in. injectMembers then resolves the stored
 * provider's value and stores it through the static injectViewModelProvider.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayTransactionViewController_MembersInjector implements MembersInjector<ScanToPayTransactionViewController> {
  /**
   * Two Provider types meet here: the outer one is javax.inject.Provider, and the inner
   * ScanToPayTransactionViewModel.Provider is the value that ends up in the controller's field.
   */
  private final Provider<ScanToPayTransactionViewModel.Provider> viewModelProvider;

  public ScanToPayTransactionViewController_MembersInjector(
      Provider<ScanToPayTransactionViewModel.Provider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScanToPayTransactionViewController> create(
      Provider<ScanToPayTransactionViewModel.Provider> viewModelProvider) {
    return new ScanToPayTransactionViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ScanToPayTransactionViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(ScanToPayTransactionViewController instance,
      ScanToPayTransactionViewModel.Provider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
