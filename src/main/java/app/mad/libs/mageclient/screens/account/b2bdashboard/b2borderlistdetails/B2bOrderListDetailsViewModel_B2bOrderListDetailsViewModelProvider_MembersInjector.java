/*
 * Sets the four dependencies of an existing B2bOrderListDetailsViewModelProvider: its router and
 * its B2B, carts and connectivity use cases. injectMembers pulls each one from a stored provider
 * in a fixed order. The static inject methods each assign a single field directly, and they are
 * the same setters the provider factory calls after construction. Values are stored as given, with
 * no checks.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector implements MembersInjector<B2bOrderListDetailsViewModelProvider> {
  /**
   * The injector holds providers rather than their values, so each injectMembers call fetches the
   * values current at that time.
   */
  private final Provider<B2bOrderListDetailsRouter> routerProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector(
      Provider<B2bOrderListDetailsRouter> routerProvider,
      Provider<B2BUseCase> b2bUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<B2bOrderListDetailsViewModelProvider> create(
      Provider<B2bOrderListDetailsRouter> routerProvider,
      Provider<B2BUseCase> b2bUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector(routerProvider, b2bUseCaseProvider, cartsUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bOrderListDetailsViewModelProvider instance) {
    // The router is set first and connectivity last. If a later provider throws, the fields
    // assigned before it stay set on the instance.
    injectRouter(instance, routerProvider.get());
    injectB2bUseCase(instance, b2bUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Replaces any router the instance already holds; the same overwrite applies to the three
   * use-case setters below.
   */
  public static void injectRouter(B2bOrderListDetailsViewModelProvider instance,
      B2bOrderListDetailsRouter router) {
    instance.router = router;
  }

  public static void injectB2bUseCase(B2bOrderListDetailsViewModelProvider instance,
      B2BUseCase b2bUseCase) {
    instance.b2bUseCase = b2bUseCase;
  }

  public static void injectCartsUseCase(B2bOrderListDetailsViewModelProvider instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  /**
   * The use case goes into the field named connectivity, matching this parameter's name.
   */
  public static void injectConnectivity(B2bOrderListDetailsViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
