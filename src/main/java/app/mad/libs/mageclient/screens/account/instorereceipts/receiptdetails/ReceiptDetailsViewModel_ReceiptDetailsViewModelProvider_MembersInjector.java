/*
 * Sets the router, customersUseCase and connectivity fields of an existing
 * ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider. injectMembers takes one value from each
 * held provider and writes them in the order router, customers use case, connectivity. The three
 * static setters are the same writes that
 * ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_Factory.get performs, so an object built
 * by the factory and one injected here end up with the same fields set.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector implements MembersInjector<ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider> {
  private final Provider<ReceiptDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector(
      Provider<ReceiptDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider> create(
      Provider<ReceiptDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider instance) {
    // Every call asks all three providers again and overwrites the fields, even ones that are
    // already set.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * This setter takes the object to fill and the value to store, so callers that already hold a
   * router can set it without a provider.
   */
  public static void injectRouter(
      ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider instance,
      ReceiptDetailsRouter router) {
    instance.router = router;
  }

  public static void injectCustomersUseCase(
      ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectConnectivity(
      ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    // Like the two setters above, this is a bare field write with no null check, so a null
    // connectivity use case is stored as given.
    instance.connectivity = connectivity;
  }
}
