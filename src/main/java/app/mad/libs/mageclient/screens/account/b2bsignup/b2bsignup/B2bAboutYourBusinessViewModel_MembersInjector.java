/*
 * Injects five dependencies into a B2bAboutYourBusinessViewModel that already exists: its router
 * plus the validation, B2B, customers and connectivity use cases. injectMembers pulls one value
 * from each provider and passes it to a static helper that assigns a single field. The view model
 * factory calls those same helpers after construction, so both routes set the fields identically.
 * The fields must be visible within this package because they are written directly.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bAboutYourBusinessViewModel_MembersInjector implements MembersInjector<B2bAboutYourBusinessViewModel> {
  private final Provider<B2bAboutYourBusinessRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * The providers are stored without being resolved; nothing is fetched until injectMembers runs.
   */
  public B2bAboutYourBusinessViewModel_MembersInjector(
      Provider<B2bAboutYourBusinessRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * The injector is returned typed as the MembersInjector interface, so callers holding this
   * reference see only injectMembers.
   */
  public static MembersInjector<B2bAboutYourBusinessViewModel> create(
      Provider<B2bAboutYourBusinessRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bAboutYourBusinessViewModel_MembersInjector(routerProvider, validationProvider, b2BUseCaseProvider, customersUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bAboutYourBusinessViewModel instance) {
    // Injection order is router, validation, B2B, customers, then connectivity. A provider that
    // throws leaves every later field unassigned on the instance.
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectB2BUseCase(instance, b2BUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each static helper overwrites its field unconditionally. Calling injectMembers twice therefore
   * replaces every dependency with values fetched again, and passing null stores null.
   */
  public static void injectRouter(B2bAboutYourBusinessViewModel instance,
      B2bAboutYourBusinessRouter router) {
    instance.router = router;
  }

  public static void injectValidation(B2bAboutYourBusinessViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectB2BUseCase(B2bAboutYourBusinessViewModel instance,
      B2BUseCase b2BUseCase) {
    instance.b2BUseCase = b2BUseCase;
  }

  public static void injectCustomersUseCase(B2bAboutYourBusinessViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectConnectivity(B2bAboutYourBusinessViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
