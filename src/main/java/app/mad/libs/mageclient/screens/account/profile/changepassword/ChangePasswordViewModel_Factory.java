/*
 * Builds ChangePasswordViewModel instances for Dagger by constructing one with no arguments and
 * then injecting four fields: the change-password router and the customer, connectivity and
 * validation use cases. Each dependency comes from its own provider, and each provider is asked
 * once per get(). The static create method wraps four providers in a new factory. The static
 * newInstance method yields a view model on which this class has set none of the four fields.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Supplies the router that each view model receives. The other three providers feed the use-case
   * fields in the same way.
   */
  private final Provider<ChangePasswordRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    ChangePasswordViewModel instance = newInstance();
    // The fields are set in the same order that injectMembers uses, and all four are set before
    // the instance is returned. If a provider throws, the exception propagates and get() returns
    // no instance, so callers never receive a partly wired view model from it.
    ChangePasswordViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ChangePasswordViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    ChangePasswordViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    ChangePasswordViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new ChangePasswordViewModel_Factory(routerProvider, customersUseCaseProvider, connectivityUseCaseProvider, validationProvider);
  }

  public static ChangePasswordViewModel newInstance() {
    // Returns a view model whose router and use-case fields this class has not set. Callers using
    // it directly have to set them through the static methods of
    // ChangePasswordViewModel_MembersInjector.
    return new ChangePasswordViewModel();
  }
}
