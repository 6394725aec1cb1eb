/*
 * Supplies MedicalVoucherViewModel instances to the dependency graph. It holds six providers, one
 * for each dependency the view model takes: four use cases for connectivity, money, customers and
 * carts, the medical voucher router, and validation. get() constructs the view model with no
 * arguments, then pulls one value from each provider and writes it into the matching field through
 * the members injector's static setters. The object is returned only after all six fields are set.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalVoucherViewModel_Factory implements Factory<MedicalVoucherViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MedicalVoucherRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  /**
   * The providers are stored without checks; a null one fails only when get() reaches it.
   */
  public MedicalVoucherViewModel_Factory(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MedicalVoucherRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public MedicalVoucherViewModel get() {
    // Construction comes first and all six fields are assigned afterwards, so the view model's
    // constructor cannot rely on any of them.
    MedicalVoucherViewModel instance = newInstance();
    // If a provider throws here or below, the partly filled instance is dropped and get() passes
    // the exception on.
    MedicalVoucherViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    MedicalVoucherViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    MedicalVoucherViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    MedicalVoucherViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    MedicalVoucherViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MedicalVoucherViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  public static MedicalVoucherViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MedicalVoucherRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new MedicalVoucherViewModel_Factory(
        connectivityProvider,
        mrpMoneyUseCaseProvider,
        customersUseCaseProvider,
        cartsUseCaseProvider,
        routerProvider,
        validationProvider);
  }

  /**
   * Gives a bare view model with every injected field unset.
   */
  public static MedicalVoucherViewModel newInstance() {
    return new MedicalVoucherViewModel();
  }
}
