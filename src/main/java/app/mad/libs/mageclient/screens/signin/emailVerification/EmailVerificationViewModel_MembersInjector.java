/*
 * Fills the router, customersUseCase and connectivity fields of an EmailVerificationViewModel that
 * already exists. injectMembers resolves the three held providers one after another and hands each
 * value to its static setter. EmailVerificationViewModel_Factory calls those same setters right
 * after construction, so both routes leave the object in the same state. The setters write fields
 * directly, so those fields must be reachable from this package, and null values pass through
 * unchecked.
 */
package app.mad.libs.mageclient.screens.signin.emailVerification;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationViewModel_MembersInjector implements MembersInjector<EmailVerificationViewModel> {
  private final Provider<RegisterSuccessRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public EmailVerificationViewModel_MembersInjector(Provider<RegisterSuccessRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<EmailVerificationViewModel> create(
      Provider<RegisterSuccessRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new EmailVerificationViewModel_MembersInjector(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(EmailVerificationViewModel instance) {
    // If a later provider throws, the fields already written stay set and the rest remain as they
    // were.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(EmailVerificationViewModel instance,
      RegisterSuccessRouter router) {
    // Any router the instance already holds is replaced.
    instance.router = router;
  }

  public static void injectCustomersUseCase(EmailVerificationViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectConnectivity(EmailVerificationViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
