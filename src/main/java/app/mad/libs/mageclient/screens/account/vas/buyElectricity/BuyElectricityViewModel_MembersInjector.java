/*
 * Writes six dependencies into a BuyElectricityViewModel that already exists. injectMembers
 * resolves each one from its stored provider in the order connectivity, MrpMoney, customers,
 * carts, router, validation. The public static setters let the view model factory assign values it
 * has already resolved. Every path ends in a direct field write, so the model's fields must remain
 * reachable from this package.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyElectricityViewModel_MembersInjector implements MembersInjector<BuyElectricityViewModel> {
  /**
   * The injector keeps providers rather than values, so one injector can fill many models, asking
   * the providers again on each call.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<BuyElectricityRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public BuyElectricityViewModel_MembersInjector(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<BuyElectricityRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Returns the MembersInjector interface. The argument order matches the constructor.
   */
  public static MembersInjector<BuyElectricityViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<BuyElectricityRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new BuyElectricityViewModel_MembersInjector(connectivityProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider, cartsUseCaseProvider, routerProvider, validationProvider);
  }

  @Override
  public void injectMembers(BuyElectricityViewModel instance) {
    // Unlike the factory, this works on a model that someone else constructed, so it can also
    // re-inject one, replacing all six fields.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
    // If a provider throws partway through, fields set earlier in this method keep their new
    // values and the rest keep their old ones.
    injectValidation(instance, validationProvider.get());
  }

  public static void injectConnectivity(BuyElectricityViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(BuyElectricityViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectCustomersUseCase(BuyElectricityViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectCartsUseCase(BuyElectricityViewModel instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  /**
   * Each setter overwrites the previous value and touches only its own field, so when called
   * directly the setters can run in any order.
   */
  public static void injectRouter(BuyElectricityViewModel instance, BuyElectricityRouter router) {
    instance.router = router;
  }

  public static void injectValidation(BuyElectricityViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }
}
