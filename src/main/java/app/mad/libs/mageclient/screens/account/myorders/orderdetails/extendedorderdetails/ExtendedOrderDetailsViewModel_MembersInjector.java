/*
 * Fills the router, customerUseCase and connectivity fields of an ExtendedOrderDetailsViewModel
 * that already exists. injectMembers draws all three from the stored providers. The static setters
 * each assign one field and are shared with the view model factory, so both paths end in the same
 * assignments. Neither path checks for null or for an earlier value.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedOrderDetailsViewModel_MembersInjector implements MembersInjector<ExtendedOrderDetailsViewModel> {
  /**
   * The three providers match, one to one, the three fields written by the static setters below.
   */
  private final Provider<ExtendedOrderDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ExtendedOrderDetailsViewModel_MembersInjector(
      Provider<ExtendedOrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<ExtendedOrderDetailsViewModel> create(
      Provider<ExtendedOrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ExtendedOrderDetailsViewModel_MembersInjector(routerProvider, customerUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(ExtendedOrderDetailsViewModel instance) {
    // Runs the same order as the factory: router, customer use case, connectivity. An exception
    // from a later provider leaves the earlier fields already assigned.
    injectRouter(instance, routerProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Direct field write; the router it stores carries its own coordinator, set by the router's
   * injector.
   */
  public static void injectRouter(ExtendedOrderDetailsViewModel instance,
      ExtendedOrderDetailsRouter router) {
    instance.router = router;
  }

  /**
   * The parameter is named customerUseCase but holds a CustomersUseCase; the field is overwritten
   * on each call.
   */
  public static void injectCustomerUseCase(ExtendedOrderDetailsViewModel instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  /**
   * Assigns the connectivity use case as given, null included, replacing any earlier value.
   */
  public static void injectConnectivity(ExtendedOrderDetailsViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
