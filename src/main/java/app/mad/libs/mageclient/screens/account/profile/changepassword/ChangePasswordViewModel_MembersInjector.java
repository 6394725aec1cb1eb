/*
 * Sets the four injected fields of a ChangePasswordViewModel: router, customersUseCase,
 * connectivityUseCase and validation. injectMembers fetches each one from its stored provider and
 * writes it through a static per-field method. ChangePasswordViewModel_Factory calls those same
 * static methods right after constructing a view model, so both paths write the fields
 * identically.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordViewModel_MembersInjector implements MembersInjector<ChangePasswordViewModel> {
  /**
   * There is one provider per injected field. Each is held for the life of the injector and
   * queried again on every injectMembers call.
   */
  private final Provider<ChangePasswordRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public ChangePasswordViewModel_MembersInjector(Provider<ChangePasswordRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  public static MembersInjector<ChangePasswordViewModel> create(
      Provider<ChangePasswordRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new ChangePasswordViewModel_MembersInjector(routerProvider, customersUseCaseProvider, connectivityUseCaseProvider, validationProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewModel instance) {
    // Fields are written in the order router, customers, connectivity, validation. If a provider
    // throws, the fields written before it stay assigned and the rest keep their previous values.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  public static void injectRouter(ChangePasswordViewModel instance, ChangePasswordRouter router) {
    // Each static injector is a plain field write, so the view model's fields cannot be private. A
    // second call overwrites the earlier value without any null check.
    instance.router = router;
  }

  public static void injectCustomersUseCase(ChangePasswordViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectConnectivityUseCase(ChangePasswordViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectValidation(ChangePasswordViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }
}
