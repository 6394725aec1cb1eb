/*
 * Builds InStoreReceiptsViewModel objects that need three dependencies: a router, a customers use
 * case and a connectivity use case. get constructs the view model with its no-argument
 * constructor. It then sets router, customersUseCase and connectivity, in that order, through the
 * static setters of InStoreReceiptsViewModel_MembersInjector, drawing one value from each provider
 * held here.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreReceiptsViewModel_Factory implements Factory<InStoreReceiptsViewModel> {
  private final Provider<InStoreReceiptsRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public InStoreReceiptsViewModel_Factory(Provider<InStoreReceiptsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public InStoreReceiptsViewModel get() {
    InStoreReceiptsViewModel instance = newInstance();
    // The fields are set one at a time. If a provider throws partway through, the half-filled view
    // model stays local and is never returned.
    InStoreReceiptsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    InStoreReceiptsViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    InStoreReceiptsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static InStoreReceiptsViewModel_Factory create(
      Provider<InStoreReceiptsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new InStoreReceiptsViewModel_Factory(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  /**
   * The view model returned here has all three fields unset; only get fills them.
   */
  public static InStoreReceiptsViewModel newInstance() {
    return new InStoreReceiptsViewModel();
  }
}
