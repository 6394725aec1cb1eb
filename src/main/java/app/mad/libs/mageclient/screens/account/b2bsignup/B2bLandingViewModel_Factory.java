/*
 * Builds B2bLandingViewModel objects with two dependencies, the landing router and the
 * connectivity use case. get() constructs an empty view model through newInstance() and then sets
 * router and connectivity, in that order, through the static setters of
 * B2bLandingViewModel_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bLandingViewModel_Factory implements Factory<B2bLandingViewModel> {
  private final Provider<B2bLandingRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bLandingViewModel_Factory(Provider<B2bLandingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public B2bLandingViewModel get() {
    // Both fields are set only after construction, so code in the view model's constructor cannot
    // rely on them yet.
    B2bLandingViewModel instance = newInstance();
    B2bLandingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bLandingViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static B2bLandingViewModel_Factory create(Provider<B2bLandingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bLandingViewModel_Factory(routerProvider, connectivityProvider);
  }

  public static B2bLandingViewModel newInstance() {
    return new B2bLandingViewModel();
  }
}
