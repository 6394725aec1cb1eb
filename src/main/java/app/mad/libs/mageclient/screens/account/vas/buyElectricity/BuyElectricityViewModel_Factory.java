/*
 * Creates BuyElectricityViewModel instances and supplies six dependencies: the connectivity,
 * MrpMoney, customers and carts use cases, the screen's router and a validation use case. get
 * builds a bare model with the no-argument constructor, then pushes each value through the members
 * injector's static setters. If routerProvider is backed by BuyElectricityRouter_Factory, each new
 * model also gets a new router, which in turn asks for a coordinator.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyElectricityViewModel_Factory implements Factory<BuyElectricityViewModel> {
  /**
   * The six providers are held unresolved. Each get call asks every one of them once, so a model
   * receives what the providers return at that moment rather than values captured when the factory
   * was created.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<BuyElectricityRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public BuyElectricityViewModel_Factory(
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

  @Override
  public BuyElectricityViewModel get() {
    // All six fields are still unset while the constructor runs.
    BuyElectricityViewModel instance = newInstance();
    BuyElectricityViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    BuyElectricityViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    BuyElectricityViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    BuyElectricityViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    BuyElectricityViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The setters follow the constructor's parameter order. If a provider throws, no model is
    // returned, and the partly filled instance is discarded.
    BuyElectricityViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  /**
   * create takes the providers in the same order as the constructor: connectivity, MrpMoney,
   * customers, carts, router, validation.
   */
  public static BuyElectricityViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<BuyElectricityRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new BuyElectricityViewModel_Factory(connectivityProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider, cartsUseCaseProvider, routerProvider, validationProvider);
  }

  public static BuyElectricityViewModel newInstance() {
    return new BuyElectricityViewModel();
  }
}
