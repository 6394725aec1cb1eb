/*
 * Fills the six dependency fields of a MedicalVoucherViewModel that already exists.
 * injectMembers() asks each held provider for a value and passes it to one static setter per
 * field. The view model factory calls the same setters one by one right after it constructs the
 * object. Each setter writes its field directly, so those fields must stay visible within this
 * package for the assignments to compile.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalVoucherViewModel_MembersInjector implements MembersInjector<MedicalVoucherViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MedicalVoucherRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers() runs.
   */
  public MedicalVoucherViewModel_MembersInjector(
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

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface so callers
   * depend only on injectMembers().
   */
  public static MembersInjector<MedicalVoucherViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MedicalVoucherRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new MedicalVoucherViewModel_MembersInjector(
        connectivityProvider,
        mrpMoneyUseCaseProvider,
        customersUseCaseProvider,
        cartsUseCaseProvider,
        routerProvider,
        validationProvider);
  }

  @Override
  public void injectMembers(MedicalVoucherViewModel instance) {
    // Fetches and assigns in a fixed order; if a provider throws, the fields set before it keep
    // their new values while the later ones stay as they were, so the instance can be left partly
    // injected.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, null included, and does not touch the
   * other fields, so calling one alone injects only that dependency.
   */
  public static void injectConnectivity(MedicalVoucherViewModel instance, ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(MedicalVoucherViewModel instance, MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectCustomersUseCase(MedicalVoucherViewModel instance, CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectCartsUseCase(MedicalVoucherViewModel instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  /**
   * The router is typed as the concrete MedicalVoucherRouter, so using another router type means
   * changing this signature and the factory's provider type together.
   */
  public static void injectRouter(MedicalVoucherViewModel instance, MedicalVoucherRouter router) {
    instance.router = router;
  }

  public static void injectValidation(MedicalVoucherViewModel instance, ValidationUseCase validation) {
    instance.validation = validation;
  }
}
