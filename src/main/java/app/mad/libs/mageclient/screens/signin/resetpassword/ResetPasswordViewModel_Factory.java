/*
 * Builds a ResetPasswordViewModel with five collaborators: connectivity, validation and customer
 * use cases, a deep-link service and the screen's router. get() constructs the model with its
 * empty constructor, then pushes each dependency in through the static setters of
 * ResetPasswordViewModel_MembersInjector, making one provider call per dependency. create() and
 * the constructor only store the providers, so no dependency is requested until get() runs.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.service.deeplink.DeeplinkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Each field holds a provider rather than a value; whether get() yields a fresh or a shared
   * object is decided by that provider's binding.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<DeeplinkService> deeplinkServiceProvider;

  private final Provider<ResetPasswordRouter> routerProvider;

  public ResetPasswordViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<DeeplinkService> deeplinkServiceProvider,
      Provider<ResetPasswordRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.validationProvider = validationProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.deeplinkServiceProvider = deeplinkServiceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The fields are filled in the fixed order connectivity, validation, customer use case, deep
    // link, router, all after the constructor returns, so the constructor cannot rely on any of
    // them.
    ResetPasswordViewModel instance = newInstance();
    ResetPasswordViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    ResetPasswordViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    ResetPasswordViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    ResetPasswordViewModel_MembersInjector.injectDeeplinkService(instance, deeplinkServiceProvider.get());
    // If any provider throws, get() fails and the partly filled instance is never returned.
    ResetPasswordViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<DeeplinkService> deeplinkServiceProvider,
      Provider<ResetPasswordRouter> routerProvider) {
    return new ResetPasswordViewModel_Factory(connectivityProvider, validationProvider, customerUseCaseProvider, deeplinkServiceProvider, routerProvider);
  }

  public static ResetPasswordViewModel newInstance() {
    return new ResetPasswordViewModel();
  }
}
