/*
 * Sets the router and connectivity fields of an existing B2bLandingViewModel. injectMembers takes
 * one value from each stored provider and passes them to two static setters, which
 * B2bLandingViewModel_Factory also calls. Injecting an existing view model and building a new one
 * therefore leave the same fields filled.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bLandingViewModel_MembersInjector
    implements MembersInjector<B2bLandingViewModel> {
  private final Provider<B2bLandingRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bLandingViewModel_MembersInjector(Provider<B2bLandingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<B2bLandingViewModel> create(
      Provider<B2bLandingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bLandingViewModel_MembersInjector(routerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bLandingViewModel instance) {
    // The router is set before connectivity, so if the connectivity provider throws, the router
    // stays assigned.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(B2bLandingViewModel instance, B2bLandingRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(B2bLandingViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
