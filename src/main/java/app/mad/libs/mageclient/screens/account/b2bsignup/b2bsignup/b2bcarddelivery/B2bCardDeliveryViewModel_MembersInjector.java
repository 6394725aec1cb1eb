/*
 * Assigns the five dependencies of a B2bCardDeliveryViewModel that already exists: its router,
 * customer, stores, B2B and connectivity use cases. injectMembers() draws one value from each
 * stored provider and passes it to the matching public static setter.
 * B2bCardDeliveryViewModel_Factory calls those same setters after constructing the view model, so
 * both creation paths write identical fields.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardDeliveryViewModel_MembersInjector
    implements MembersInjector<B2bCardDeliveryViewModel> {
  /**
   * Providers are held rather than values, so each injectMembers() call asks every provider again.
   */
  private final Provider<B2bCardDeliveryRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bCardDeliveryViewModel_MembersInjector(Provider<B2bCardDeliveryRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.storesUseCaseProvider = storesUseCaseProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<B2bCardDeliveryViewModel> create(
      Provider<B2bCardDeliveryRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bCardDeliveryViewModel_MembersInjector(routerProvider, customerUseCaseProvider, storesUseCaseProvider, b2bUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bCardDeliveryViewModel instance) {
    // The five assignments run in the listed order as independent field writes, so a provider that
    // throws leaves every field after it unassigned on that instance.
    injectRouter(instance, routerProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectStoresUseCase(instance, storesUseCaseProvider.get());
    injectB2bUseCase(instance, b2bUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each setter below writes its argument straight into a non-private field of the view model with
   * no checks, so passing null leaves that dependency null.
   */
  public static void injectRouter(B2bCardDeliveryViewModel instance,
      B2bCardDeliveryRouter router) {
    instance.router = router;
  }

  public static void injectCustomerUseCase(B2bCardDeliveryViewModel instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  public static void injectStoresUseCase(B2bCardDeliveryViewModel instance,
      StoresUseCase storesUseCase) {
    instance.storesUseCase = storesUseCase;
  }

  public static void injectB2bUseCase(B2bCardDeliveryViewModel instance, B2BUseCase b2bUseCase) {
    instance.b2bUseCase = b2bUseCase;
  }

  public static void injectConnectivity(B2bCardDeliveryViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
