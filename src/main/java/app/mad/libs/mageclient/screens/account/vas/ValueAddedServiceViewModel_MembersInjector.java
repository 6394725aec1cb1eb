/*
 * Writes four dependencies into a ValueAddedServiceViewModel that is already constructed.
 * injectMembers resolves each one from its stored provider in the order connectivity, customers,
 * MrpMoney, router. The static setters let the factory in this package assign values it has
 * resolved itself. Both routes end in plain field writes, so the model's fields must stay visible
 * to this package.
 */
package app.mad.libs.mageclient.screens.account.vas;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValueAddedServiceViewModel_MembersInjector implements MembersInjector<ValueAddedServiceViewModel> {
  /**
   * The injector holds providers rather than values, so each injectMembers call asks them again
   * and one injector can serve many models.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ValueAddedServiceRouter> routerProvider;

  public ValueAddedServiceViewModel_MembersInjector(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ValueAddedServiceRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that contract. The
   * arguments follow the constructor's order.
   */
  public static MembersInjector<ValueAddedServiceViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ValueAddedServiceRouter> routerProvider) {
    return new ValueAddedServiceViewModel_MembersInjector(connectivityProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, routerProvider);
  }

  @Override
  public void injectMembers(ValueAddedServiceViewModel instance) {
    // If a provider throws partway through, fields already written keep their new values and the
    // remaining ones stay as they were.
    injectConnectivity(instance, connectivityProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectConnectivity(ValueAddedServiceViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectCustomersUseCase(ValueAddedServiceViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectMrpMoneyUseCase(ValueAddedServiceViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectRouter(ValueAddedServiceViewModel instance,
      ValueAddedServiceRouter router) {
    // Each setter replaces any earlier value on the model.
    instance.router = router;
  }
}
