/*
 * Builds B2bDashboardViewModel.B2bDashboardViewModelProvider objects. Each is constructed with its
 * no-argument constructor, and then three fields (router, b2bUseCase and connectivity) are filled
 * through the static setters of the matching members injector. The three Dagger providers are held
 * from construction and queried once each per get() call. The object's dependencies therefore come
 * from whatever bindings those providers stand for.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bDashboardViewModel_B2bDashboardViewModelProvider_Factory implements Factory<B2bDashboardViewModel.B2bDashboardViewModelProvider> {
  private final Provider<B2bDashboardRouter> routerProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bDashboardViewModel_B2bDashboardViewModelProvider_Factory(
      Provider<B2bDashboardRouter> routerProvider, Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public B2bDashboardViewModel.B2bDashboardViewModelProvider get() {
    B2bDashboardViewModel.B2bDashboardViewModelProvider instance = newInstance();
    // Injection order is router, then B2B use case, then connectivity. If a provider throws, the
    // exception propagates out of get() and the half-filled instance is never returned.
    B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector.injectB2bUseCase(instance, b2bUseCaseProvider.get());
    B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static B2bDashboardViewModel_B2bDashboardViewModelProvider_Factory create(
      Provider<B2bDashboardRouter> routerProvider, Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bDashboardViewModel_B2bDashboardViewModelProvider_Factory(routerProvider, b2bUseCaseProvider, connectivityProvider);
  }

  /**
   * Returns an instance whose three injected fields are still unset; only get() fills them.
   */
  public static B2bDashboardViewModel.B2bDashboardViewModelProvider newInstance() {
    return new B2bDashboardViewModel.B2bDashboardViewModelProvider();
  }
}
