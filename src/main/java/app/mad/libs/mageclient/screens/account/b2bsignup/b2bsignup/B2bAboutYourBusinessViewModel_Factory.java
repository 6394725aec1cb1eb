/*
 * Builds B2bAboutYourBusinessViewModel objects for Dagger from five providers: a router and the
 * validation, B2B, customers and connectivity use cases. get constructs the view model with its
 * no-argument constructor, then fills all five fields through the static helpers of the view
 * model's members injector. Because of that order, the view model's own constructor cannot use any
 * of them. create is a static shortcut that takes its arguments in the same order as the
 * constructor.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bAboutYourBusinessViewModel_Factory implements Factory<B2bAboutYourBusinessViewModel> {
  /**
   * The providers are stored exactly as given and queried only inside get, so nothing is resolved
   * when the factory itself is built.
   */
  private final Provider<B2bAboutYourBusinessRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bAboutYourBusinessViewModel_Factory(Provider<B2bAboutYourBusinessRouter> routerProvider,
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

  @Override
  public B2bAboutYourBusinessViewModel get() {
    B2bAboutYourBusinessViewModel instance = newInstance();
    // The fields are set in a fixed order, router first and connectivity last. If any provider's
    // get throws, the instance is never returned and only the earlier fields have been assigned.
    B2bAboutYourBusinessViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bAboutYourBusinessViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    B2bAboutYourBusinessViewModel_MembersInjector.injectB2BUseCase(instance, b2BUseCaseProvider.get());
    B2bAboutYourBusinessViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    B2bAboutYourBusinessViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static B2bAboutYourBusinessViewModel_Factory create(
      Provider<B2bAboutYourBusinessRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bAboutYourBusinessViewModel_Factory(routerProvider, validationProvider, b2BUseCaseProvider, customersUseCaseProvider, connectivityProvider);
  }

  public static B2bAboutYourBusinessViewModel newInstance() {
    return new B2bAboutYourBusinessViewModel();
  }
}
