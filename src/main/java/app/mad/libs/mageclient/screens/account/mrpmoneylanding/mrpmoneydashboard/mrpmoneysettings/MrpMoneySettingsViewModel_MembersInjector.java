/*
 * Sets the four dependency fields of an MrpMoneySettingsViewModel. injectMembers reads one value
 * from each held provider and passes it to the matching static helper, and the settings view model
 * factory calls the same helpers after construction. Each helper writes exactly one field, so
 * calling only some of them leaves the view model partly set up.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySettingsViewModel_MembersInjector implements MembersInjector<MrpMoneySettingsViewModel> {
  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<MrpMoneySettingsRouter> routerProvider;

  public MrpMoneySettingsViewModel_MembersInjector(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<MrpMoneySettingsRouter> routerProvider) {
    // The providers are kept without being queried, and values are fetched only when injectMembers
    // runs.
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MrpMoneySettingsViewModel> create(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<MrpMoneySettingsRouter> routerProvider) {
    return new MrpMoneySettingsViewModel_MembersInjector(mrpMoneyUseCaseProvider, customerUseCaseProvider, connectivityUseCaseProvider, routerProvider);
  }

  @Override
  public void injectMembers(MrpMoneySettingsViewModel instance) {
    // Fields are set in a fixed order: MrpMoney use case, customers use case, connectivity use
    // case, router. A provider that throws leaves the fields after it unset.
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectMrpMoneyUseCase(MrpMoneySettingsViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    // Each helper is a bare assignment, so the target field cannot be private. A null is stored
    // unchecked, and a repeated call overwrites the earlier value.
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectCustomerUseCase(MrpMoneySettingsViewModel instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  public static void injectConnectivityUseCase(MrpMoneySettingsViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectRouter(MrpMoneySettingsViewModel instance,
      MrpMoneySettingsRouter router) {
    instance.router = router;
  }
}
