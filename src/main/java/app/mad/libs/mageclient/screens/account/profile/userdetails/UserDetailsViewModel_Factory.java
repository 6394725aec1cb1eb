/*
 * Builds UserDetailsViewModel objects from four providers: connectivity, router, customers use
 * case and validation. get() makes the model with no arguments. It then sets the four fields one
 * after another through the static setters of UserDetailsViewModel_MembersInjector, so each call
 * returns a new model with all four fields set. The fields are written only after the constructor
 * returns, so the model's constructor sees all four as unset.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsViewModel_Factory implements Factory<UserDetailsViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<UserDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public UserDetailsViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<UserDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.connectivityProvider = connectivityProvider;
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public UserDetailsViewModel get() {
    UserDetailsViewModel instance = newInstance();
    // The providers are asked in the order connectivity, router, customers, validation. If one
    // throws, the fields set before it stay set on a model that is never returned.
    UserDetailsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    UserDetailsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    UserDetailsViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    UserDetailsViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  public static UserDetailsViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<UserDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    // The four providers must be passed in the same order as the constructor parameters, because
    // they are forwarded positionally.
    return new UserDetailsViewModel_Factory(connectivityProvider, routerProvider, customersUseCaseProvider, validationProvider);
  }

  public static UserDetailsViewModel newInstance() {
    // Returns a model with all four fields unset, for callers that set them some other way.
    return new UserDetailsViewModel();
  }
}
