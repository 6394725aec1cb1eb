/*
 * Builds a ForgotPasswordViewModel.ForgotPasswordViewModelProvider, the same type the view
 * controller's injector takes, and wires in four collaborators: the customers, connectivity and
 * validation use cases and a ForgotPasswordRouter. get() makes an empty instance with the
 * no-argument constructor and then sets each field through the static setters of the matching
 * members injector. The four providers are held for the factory's lifetime, and each is queried
 * once per get() call.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_ForgotPasswordViewModelProvider_Factory implements
    Factory<ForgotPasswordViewModel.ForgotPasswordViewModelProvider> {
  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ForgotPasswordRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public ForgotPasswordViewModel_ForgotPasswordViewModelProvider_Factory(
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ForgotPasswordRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.customersProvider = customersProvider;
    this.connectivityProvider = connectivityProvider;
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Fields are set in the order customers, connectivity, router, validation, each from one
   * provider call. If a provider throws, get() propagates the exception and the half-filled
   * instance is never returned.
   */
  @Override
  public ForgotPasswordViewModel.ForgotPasswordViewModelProvider get() {
    ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance = newInstance();
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectCustomers(instance, customersProvider.get());
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that takes the same four providers in the same order.
   */
  public static ForgotPasswordViewModel_ForgotPasswordViewModelProvider_Factory create(
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ForgotPasswordRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new ForgotPasswordViewModel_ForgotPasswordViewModelProvider_Factory(customersProvider, connectivityProvider, routerProvider, validationProvider);
  }

  /**
   * Only constructs the object; none of its four fields is set until the injector setters run.
   */
  public static ForgotPasswordViewModel.ForgotPasswordViewModelProvider newInstance() {
    return new ForgotPasswordViewModel.ForgotPasswordViewModelProvider();
  }
}
