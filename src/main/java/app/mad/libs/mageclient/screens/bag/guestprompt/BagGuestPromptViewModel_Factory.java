/*
 * Builds a BagGuestPromptViewModel empty and then fills five dependencies: router, Google and
 * Facebook auth services, customers use case and connectivity use case. The router, customers and
 * connectivity values are pulled from their providers at once. Both auth services are wrapped with
 * DoubleCheck.lazy, so neither is obtained until the view model first calls get() on its Lazy. The
 * setters come from BagGuestPromptViewModel_MembersInjector, so construction and later injection
 * follow the same steps.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagGuestPromptViewModel_Factory implements Factory<BagGuestPromptViewModel> {
  private final Provider<BagGuestPromptRouter> routerProvider;

  private final Provider<GoogleAuthService> googleAuthServiceProvider;

  private final Provider<FacebookAuthService> facebookAuthServiceProvider;

  private final Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public BagGuestPromptViewModel_Factory(Provider<BagGuestPromptRouter> routerProvider,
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

  @Override
  public BagGuestPromptViewModel get() {
    BagGuestPromptViewModel instance = newInstance();
    BagGuestPromptViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), caches the result
    // and returns it on later calls. The cache is per view model, since each get() here builds a
    // new Lazy.
    BagGuestPromptViewModel_MembersInjector.injectLazyGoogleAuthService(instance, DoubleCheck.lazy(googleAuthServiceProvider));
    BagGuestPromptViewModel_MembersInjector.injectLazyFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
    // Unlike the auth services, customers and connectivity are resolved now, before get() returns.
    BagGuestPromptViewModel_MembersInjector.injectCustomers(instance, customersProvider.get());
    BagGuestPromptViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static BagGuestPromptViewModel_Factory create(Provider<BagGuestPromptRouter> routerProvider,
      Provider<GoogleAuthService> googleAuthServiceProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider,
      Provider<app.mad.libs.domain.usecases.CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new BagGuestPromptViewModel_Factory(routerProvider, googleAuthServiceProvider, facebookAuthServiceProvider, customersProvider, connectivityUseCaseProvider);
  }

  /**
   * newInstance leaves all five fields unset, including both Lazy holders.
   */
  public static BagGuestPromptViewModel newInstance() {
    return new BagGuestPromptViewModel();
  }
}
