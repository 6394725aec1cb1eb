/*
 * Sets the four collaborators of an existing
 * ForgotPasswordViewModel.ForgotPasswordViewModelProvider: customers, connectivity, router and
 * validation. injectMembers reads one value from each stored provider and passes it to the
 * matching static setter. The factory in this package calls those same setters after
 * newInstance(), so either path leaves the fields set alike. Each setter is a bare field write
 * into the nested class, which must therefore keep those fields accessible from this package.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector implements
    MembersInjector<ForgotPasswordViewModel.ForgotPasswordViewModelProvider> {
  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ForgotPasswordRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector(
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
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ForgotPasswordViewModel.ForgotPasswordViewModelProvider> create(
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ForgotPasswordRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector(customersProvider, connectivityProvider, routerProvider, validationProvider);
  }

  /**
   * The order is customers, connectivity, router, validation. An exception from any provider
   * leaves the earlier fields written and the later ones at their previous values.
   */
  @Override
  public void injectMembers(ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance) {
    injectCustomers(instance, customersProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Assigns without a null check, and the three setters below do the same; a repeat call simply
   * overwrites the field.
   */
  public static void injectCustomers(
      ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance,
      CustomersUseCase customers) {
    instance.customers = customers;
  }

  public static void injectConnectivity(
      ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectRouter(
      ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance,
      ForgotPasswordRouter router) {
    instance.router = router;
  }

  public static void injectValidation(
      ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }
}
