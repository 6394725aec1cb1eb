/*
 * Writes the five dependency fields of an existing SignInOptionsViewModel. injectMembers pulls the
 * router, customers and connectivity values straight from their providers. It hands over the two
 * auth services as Lazy wrappers built with DoubleCheck.lazy, which defers their creation. Each
 * static inject method is a single field assignment. SignInOptionsViewModel_Factory.get calls them
 * in the same order, so both build paths leave the view model in the same shape.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SignInOptionsViewModel_MembersInjector implements MembersInjector<SignInOptionsViewModel> {
  private final Provider<SignInOptionsRouter> routerProvider;

  private final Provider<GoogleAuthService> googleAuthServiceProvider;

  private final Provider<FacebookAuthService> facebookAuthServiceProvider;

  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public SignInOptionsViewModel_MembersInjector(Provider<SignInOptionsRouter> routerProvider,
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

  public static MembersInjector<SignInOptionsViewModel> create(
      Provider<SignInOptionsRouter> routerProvider,
      Provider<GoogleAuthService> googleAuthServiceProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider,
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new SignInOptionsViewModel_MembersInjector(routerProvider, googleAuthServiceProvider, facebookAuthServiceProvider, customersProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(SignInOptionsViewModel instance) {
    injectRouter(instance, routerProvider.get());
    // Each injectMembers call wraps the provider afresh, so re-injecting the same view model drops
    // any auth service that the old Lazy had already cached.
    injectLazyGoogleAuthService(instance, DoubleCheck.lazy(googleAuthServiceProvider));
    injectLazyFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
    injectCustomers(instance, customersProvider.get());
    // Connectivity is fetched last. If an earlier provider throws, the fields set before it stay
    // set and the remaining fields keep their old values.
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  public static void injectRouter(SignInOptionsViewModel instance, SignInOptionsRouter router) {
    instance.router = router;
  }

  /**
   * Stores the wrapper, not the service. The view model has to call get() on it to obtain a
   * GoogleAuthService, and repeated calls return the cached instance.
   */
  public static void injectLazyGoogleAuthService(SignInOptionsViewModel instance,
      Lazy<GoogleAuthService> lazyGoogleAuthService) {
    instance.lazyGoogleAuthService = lazyGoogleAuthService;
  }

  public static void injectLazyFacebookAuthService(SignInOptionsViewModel instance,
      Lazy<FacebookAuthService> lazyFacebookAuthService) {
    instance.lazyFacebookAuthService = lazyFacebookAuthService;
  }

  public static void injectCustomers(SignInOptionsViewModel instance, CustomersUseCase customers) {
    instance.customers = customers;
  }

  public static void injectConnectivityUseCase(SignInOptionsViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}
