/*
 * Builds SignInOptionsViewModel objects by calling the no-argument constructor and then writing
 * five fields through SignInOptionsViewModel_MembersInjector. The router, customers use case and
 * connectivity use case are fetched from their providers right away, during get(). The Google and
 * Facebook auth services are not fetched here. Each is wrapped with DoubleCheck.lazy, so its
 * provider is first asked only when the view model calls get() on the Lazy, and that Lazy then
 * reuses the result. The five providers are held unchanged from create or the constructor.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInOptionsViewModel_Factory implements Factory<SignInOptionsViewModel> {
  private final Provider<SignInOptionsRouter> routerProvider;

  private final Provider<GoogleAuthService> googleAuthServiceProvider;

  private final Provider<FacebookAuthService> facebookAuthServiceProvider;

  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public SignInOptionsViewModel_Factory(Provider<SignInOptionsRouter> routerProvider,
      Provider<GoogleAuthService> googleAuthServiceProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider,
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.googleAuthServiceProvider = googleAuthServiceProvider;
    this.facebookAuthServiceProvider = facebookAuthServiceProvider;
    this.customersProvider = customersProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public SignInOptionsViewModel get() {
    SignInOptionsViewModel instance = newInstance();
    SignInOptionsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // A new Lazy is made on each get() call, so two view models each resolve and cache their own
    // Google service. If the view model never calls get() on this Lazy, the Google provider is
    // never asked.
    SignInOptionsViewModel_MembersInjector.injectLazyGoogleAuthService(instance, DoubleCheck.lazy(googleAuthServiceProvider));
    SignInOptionsViewModel_MembersInjector.injectLazyFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
    // Fields are set in a fixed order. If a provider throws partway through, the partly filled
    // instance is never returned.
    SignInOptionsViewModel_MembersInjector.injectCustomers(instance, customersProvider.get());
    SignInOptionsViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static SignInOptionsViewModel_Factory create(Provider<SignInOptionsRouter> routerProvider,
      Provider<GoogleAuthService> googleAuthServiceProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider,
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new SignInOptionsViewModel_Factory(routerProvider, googleAuthServiceProvider, facebookAuthServiceProvider, customersProvider, connectivityUseCaseProvider);
  }

  public static SignInOptionsViewModel newInstance() {
    return new SignInOptionsViewModel();
  }
}
