/*
 * Fills the five dependency fields of a ResetPasswordViewModel that already exists. injectMembers
 * asks each stored provider for one object and hands it to the matching static setter.
 * ResetPasswordViewModel_Factory calls the same setters after it constructs a model, so both
 * creation paths write the fields identically. Each setter is a bare field assignment with no
 * checks.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.service.deeplink.DeeplinkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordViewModel_MembersInjector implements MembersInjector<ResetPasswordViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<DeeplinkService> deeplinkServiceProvider;

  private final Provider<ResetPasswordRouter> routerProvider;

  /**
   * The constructor and create() just keep the providers, and nothing is resolved until
   * injectMembers is called.
   */
  public ResetPasswordViewModel_MembersInjector(
      Provider<ConnectivityUseCase> connectivityProvider,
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

  public static MembersInjector<ResetPasswordViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<DeeplinkService> deeplinkServiceProvider,
      Provider<ResetPasswordRouter> routerProvider) {
    return new ResetPasswordViewModel_MembersInjector(connectivityProvider, validationProvider, customerUseCaseProvider, deeplinkServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModel instance) {
    // The order is connectivity, validation, customer use case, deep link, router. A provider that
    // throws part way leaves the earlier fields set and the later ones unchanged.
    injectConnectivity(instance, connectivityProvider.get());
    injectValidation(instance, validationProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectDeeplinkService(instance, deeplinkServiceProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectConnectivity(ResetPasswordViewModel instance,
      ConnectivityUseCase connectivity) {
    // Direct writes like this one require connectivity, validation, customerUseCase,
    // deeplinkService and router to be accessible fields of ResetPasswordViewModel from this
    // package.
    instance.connectivity = connectivity;
  }

  public static void injectValidation(ResetPasswordViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectCustomerUseCase(ResetPasswordViewModel instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  public static void injectDeeplinkService(ResetPasswordViewModel instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectRouter(ResetPasswordViewModel instance, ResetPasswordRouter router) {
    // Passing null stores null, and a second call overwrites the previous router.
    instance.router = router;
  }
}
