/*
 * Creates EmailVerificationViewModel objects for Dagger. get() constructs one with the no-argument
 * constructor and then fills its router, customersUseCase and connectivity fields through
 * EmailVerificationViewModel_MembersInjector, in that order, asking each provider once per call.
 * The router is a RegisterSuccessRouter from the signin.registersuccess package, not a type from
 * this screen's own package.
 */
package app.mad.libs.mageclient.screens.signin.emailVerification;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailVerificationViewModel_Factory implements Factory<EmailVerificationViewModel> {
  /**
   * This provider is typed to RegisterSuccessRouter. Changing the view model's router field type
   * means changing this provider, the create() signature and the injector together.
   */
  private final Provider<RegisterSuccessRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public EmailVerificationViewModel_Factory(Provider<RegisterSuccessRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public EmailVerificationViewModel get() {
    EmailVerificationViewModel instance = newInstance();
    EmailVerificationViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    EmailVerificationViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    EmailVerificationViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * This only stores the providers, and nothing is resolved until get() is called.
   */
  public static EmailVerificationViewModel_Factory create(
      Provider<RegisterSuccessRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new EmailVerificationViewModel_Factory(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  public static EmailVerificationViewModel newInstance() {
    return new EmailVerificationViewModel();
  }
}
