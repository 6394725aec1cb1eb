/*
 * Sets the five dependency fields of a MrpMoneyApplyCreditDetailsViewModel: router, connectivity,
 * validation, customers use case and MrpMoney use case. injectMembers reads each held provider
 * once and passes the value to the matching static setter. The view model factory calls those same
 * setters directly after constructing an instance, so both paths leave the object in the same
 * state. The setters assign the fields directly, so those fields must be visible from this
 * package.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsViewModel_MembersInjector
    implements MembersInjector<MrpMoneyApplyCreditDetailsViewModel> {
  private final Provider<MrpMoneyApplyCreditDetailsRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public MrpMoneyApplyCreditDetailsViewModel_MembersInjector(
      Provider<MrpMoneyApplyCreditDetailsRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.validationProvider = validationProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  /**
   * All five providers have different types, so passing them in the wrong order fails to compile
   * rather than assigning a value to the wrong field.
   */
  public static MembersInjector<MrpMoneyApplyCreditDetailsViewModel> create(
      Provider<MrpMoneyApplyCreditDetailsRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new MrpMoneyApplyCreditDetailsViewModel_MembersInjector(routerProvider, connectivityProvider, validationProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditDetailsViewModel instance) {
    // The calls run in declaration order. A provider that throws stops the sequence, leaving the
    // earlier fields set and the later ones untouched.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectValidation(instance, validationProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
  }

  /**
   * Each static setter does one assignment with no null check, so passing null sets the field to
   * null.
   */
  public static void injectRouter(MrpMoneyApplyCreditDetailsViewModel instance,
      MrpMoneyApplyCreditDetailsRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(MrpMoneyApplyCreditDetailsViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectValidation(MrpMoneyApplyCreditDetailsViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectCustomersUseCase(MrpMoneyApplyCreditDetailsViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  /**
   * This setter runs last in both the factory's get() and injectMembers.
   */
  public static void injectMrpMoneyUseCase(MrpMoneyApplyCreditDetailsViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }
}
