/*
 * Sets the router, customersUseCase and connectivity fields of an InStoreReceiptsViewModel that
 * already exists. injectMembers draws one value from each held provider and writes them in the
 * order router, customers use case, connectivity. The three static setters are the same writes
 * that InStoreReceiptsViewModel_Factory.get performs, so both paths leave the view model in the
 * same state.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStoreReceiptsViewModel_MembersInjector implements MembersInjector<InStoreReceiptsViewModel> {
  private final Provider<InStoreReceiptsRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public InStoreReceiptsViewModel_MembersInjector(Provider<InStoreReceiptsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<InStoreReceiptsViewModel> create(
      Provider<InStoreReceiptsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new InStoreReceiptsViewModel_MembersInjector(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(InStoreReceiptsViewModel instance) {
    // Every call fetches fresh values from all three providers and overwrites the fields, even
    // ones that are already set.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(InStoreReceiptsViewModel instance,
      InStoreReceiptsRouter router) {
    instance.router = router;
  }

  public static void injectCustomersUseCase(InStoreReceiptsViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  /**
   * Like the two setters above, this is a bare field write with no null check, so a null argument
   * is stored as given.
   */
  public static void injectConnectivity(InStoreReceiptsViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
