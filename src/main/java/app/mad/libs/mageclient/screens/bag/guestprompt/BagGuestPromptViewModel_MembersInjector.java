/*
 * Writes five dependencies into an existing BagGuestPromptViewModel: the router, lazily resolved
 * Google and Facebook auth services, the customers use case and the connectivity use case.
 * injectMembers evaluates the stored providers in declaration order, except that the two auth
 * providers are only wrapped and not called. Each static setter is a direct field write, and the
 * view model factory uses the same setters after construction.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BagGuestPromptViewModel_MembersInjector implements MembersInjector<BagGuestPromptViewModel> {
  private final Provider<BagGuestPromptRouter> routerProvider;

  /**
   * These two providers are never called directly here; they are only handed to DoubleCheck.lazy,
   * so their cost is paid on first use, if ever.
   */
  private final Provider<GoogleAuthService> googleAuthServiceProvider;

  private final Provider<FacebookAuthService> facebookAuthServiceProvider;

  private final Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public BagGuestPromptViewModel_MembersInjector(Provider<BagGuestPromptRouter> routerProvider,
      Provider<GoogleAuthService> googleAuthServiceProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider,
      Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.googleAuthServiceProvider = googleAuthServiceProvider;
    this.facebookAuthServiceProvider = facebookAuthServiceProvider;
    this.customersProvider = customersProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  public static MembersInjector<BagGuestPromptViewModel> create(
      Provider<BagGuestPromptRouter> routerProvider,
      Provider<GoogleAuthService> googleAuthServiceProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider,
      Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new BagGuestPromptViewModel_MembersInjector(routerProvider, googleAuthServiceProvider, facebookAuthServiceProvider, customersProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(BagGuestPromptViewModel instance) {
    injectRouter(instance, routerProvider.get());
    // Each injection creates a new Lazy, so injecting the same instance twice discards any auth
    // service cached by the previous Lazy.
    injectLazyGoogleAuthService(instance, DoubleCheck.lazy(googleAuthServiceProvider));
    injectLazyFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
    // If a provider throws here, customers and connectivityUseCase stay unset, while router and
    // both Lazy fields are already written.
    injectCustomers(instance, customersProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  public static void injectRouter(BagGuestPromptViewModel instance, BagGuestPromptRouter router) {
    instance.router = router;
  }

  /**
   * The field holds the Lazy wrapper, not the service, so code in the view model must call get()
   * on it to obtain the Google auth service.
   */
  public static void injectLazyGoogleAuthService(BagGuestPromptViewModel instance,
      Lazy<GoogleAuthService> lazyGoogleAuthService) {
    instance.lazyGoogleAuthService = lazyGoogleAuthService;
  }

  public static void injectLazyFacebookAuthService(BagGuestPromptViewModel instance,
      Lazy<FacebookAuthService> lazyFacebookAuthService) {
    instance.lazyFacebookAuthService = lazyFacebookAuthService;
  }

  public static void injectCustomers(BagGuestPromptViewModel instance, CustomersUseCase customers) {
    instance.customers = customers;
  }

  public static void injectConnectivityUseCase(BagGuestPromptViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}
