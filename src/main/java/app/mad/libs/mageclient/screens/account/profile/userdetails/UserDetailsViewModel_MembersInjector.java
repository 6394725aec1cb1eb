/*
 * Sets the connectivity, router, customersUseCase and validation fields of a UserDetailsViewModel
 * that already exists. injectMembers draws one value from each of the four held providers and
 * hands it to the matching static setter. The factory skips these providers and calls the setters
 * itself with values it fetched. Each setter writes one field directly and touches no other.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsViewModel_MembersInjector
    implements MembersInjector<UserDetailsViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<UserDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public UserDetailsViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<UserDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.connectivityProvider = connectivityProvider;
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  public static MembersInjector<UserDetailsViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<UserDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new UserDetailsViewModel_MembersInjector(connectivityProvider, routerProvider, customersUseCaseProvider, validationProvider);
  }

  @Override
  public void injectMembers(UserDetailsViewModel instance) {
    // Same order as the factory. A provider that throws leaves the earlier fields set and the
    // later ones as they were before the call.
    injectConnectivity(instance, connectivityProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Injects the connectivity property.
   */
  public static void injectConnectivity(UserDetailsViewModel instance,
      ConnectivityUseCase connectivity) {
    // Replaces any earlier value; null is stored as given.
    instance.connectivity = connectivity;
  }

  /**
   * Injects the router property.
   */
  public static void injectRouter(UserDetailsViewModel instance,
      UserDetailsRouter router) {
    // The router is drawn on each injection, so each injected model holds whatever router the
    // provider supplies at that moment.
    instance.router = router;
  }

  /**
   * Injects the customersUseCase property.
   */
  public static void injectCustomersUseCase(UserDetailsViewModel instance,
      CustomersUseCase customersUseCase) {
    // Written independently of the other three fields, so a caller may set this one alone.
    instance.customersUseCase = customersUseCase;
  }

  /**
   * Injects the validation property.
   */
  public static void injectValidation(UserDetailsViewModel instance,
      ValidationUseCase validation) {
    // Last field set by injectMembers; it is reached only if the three earlier provider calls
    // succeed.
    instance.validation = validation;
  }
}
