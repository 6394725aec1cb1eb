/*
 * Builds B2bOrderListDetailsViewModelProvider objects that carry the screen's router plus its B2B,
 * cart and connectivity use cases. get constructs one with no arguments. It then sets the four
 * fields one at a time through the static setters of the matching members injector, in the order
 * router, B2B use case, carts use case, connectivity.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_Factory implements Factory<B2bOrderListDetailsViewModelProvider> {
  /**
   * Each of the four providers is queried once per get call. Whether a new view-model provider
   * gets fresh or shared dependencies depends on how each provider is bound.
   */
  private final Provider<B2bOrderListDetailsRouter> routerProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Arguments go in the order router, B2B use case, carts use case, connectivity. Their types all
   * differ, so a misordered call fails to compile rather than mixing up fields.
   */
  public B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_Factory(
      Provider<B2bOrderListDetailsRouter> routerProvider,
      Provider<B2BUseCase> b2bUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public B2bOrderListDetailsViewModelProvider get() {
    // If any provider throws, the exception propagates before return. The partly filled instance
    // never reaches the caller, and the fields after the failing one stay unset.
    B2bOrderListDetailsViewModelProvider instance = newInstance();
    B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectB2bUseCase(instance, b2bUseCaseProvider.get());
    B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_Factory create(
      Provider<B2bOrderListDetailsRouter> routerProvider,
      Provider<B2BUseCase> b2bUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_Factory(routerProvider, b2bUseCaseProvider, cartsUseCaseProvider, connectivityProvider);
  }

  /**
   * Returns a view-model provider with none of its four fields set. A caller using this directly
   * must inject them itself, for example through the members injector.
   */
  public static B2bOrderListDetailsViewModelProvider newInstance() {
    return new B2bOrderListDetailsViewModelProvider();
  }
}
