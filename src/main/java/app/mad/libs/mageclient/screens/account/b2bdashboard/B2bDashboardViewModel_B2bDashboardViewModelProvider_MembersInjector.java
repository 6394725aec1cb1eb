/*
 * Injects router, b2bUseCase and connectivity into a B2bDashboardViewModelProvider that is already
 * constructed. injectMembers reads one value from each of the three held providers and passes it
 * to the matching static setter. The factory for the same type calls those static setters directly
 * with values it fetched itself, so both paths write the same three fields.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector implements MembersInjector<B2bDashboardViewModel.B2bDashboardViewModelProvider> {
  private final Provider<B2bDashboardRouter> routerProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector(
      Provider<B2bDashboardRouter> routerProvider, Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<B2bDashboardViewModel.B2bDashboardViewModelProvider> create(
      Provider<B2bDashboardRouter> routerProvider, Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector(routerProvider, b2bUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bDashboardViewModel.B2bDashboardViewModelProvider instance) {
    // Each provider is called exactly once per injectMembers call, in the order router, use case,
    // connectivity.
    injectRouter(instance, routerProvider.get());
    injectB2bUseCase(instance, b2bUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(B2bDashboardViewModel.B2bDashboardViewModelProvider instance,
      B2bDashboardRouter router) {
    // These direct field writes need the fields to be non-private and reachable from this package.
    // Each setter replaces any earlier value and stores null without complaint.
    instance.router = router;
  }

  public static void injectB2bUseCase(B2bDashboardViewModel.B2bDashboardViewModelProvider instance,
      B2BUseCase b2bUseCase) {
    instance.b2bUseCase = b2bUseCase;
  }

  public static void injectConnectivity(B2bDashboardViewModel.B2bDashboardViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
