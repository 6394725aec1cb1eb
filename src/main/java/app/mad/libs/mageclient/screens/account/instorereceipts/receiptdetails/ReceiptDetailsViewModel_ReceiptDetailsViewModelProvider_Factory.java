/*
 * Builds instances of the nested class ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider,
 * which needs a ReceiptDetailsRouter, a customers use case and a connectivity use case. get
 * constructs it with the no-argument constructor. It then sets router, customersUseCase and
 * connectivity, in that order, through the static setters of the matching members injector, taking
 * one value from each held provider.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_Factory implements Factory<ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider> {
  private final Provider<ReceiptDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_Factory(
      Provider<ReceiptDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider get() {
    // The object made here has no dependencies yet; the next three lines fill them.
    ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider instance = newInstance();
    // The fields are set one at a time. If a provider throws partway through, the partly filled
    // object stays local and is never returned.
    ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_Factory create(
      Provider<ReceiptDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_Factory(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  /**
   * The object returned here has all three fields unset; only get fills them.
   */
  public static ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider newInstance() {
    return new ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider();
  }
}
