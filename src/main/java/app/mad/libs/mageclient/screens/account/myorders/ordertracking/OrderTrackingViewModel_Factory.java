/*
 * Creates OrderTrackingViewModel objects for Dagger. Each one is built with its no-argument
 * constructor, then receives a router and a ConnectivityUseCase through the members injector's
 * static setters. The router factory pulls a coordinator, so one get() can build the view model,
 * router, coordinator and RouterService in turn.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingViewModel_Factory implements Factory<OrderTrackingViewModel> {
  private final Provider<OrderTrackingRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public OrderTrackingViewModel_Factory(Provider<OrderTrackingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public OrderTrackingViewModel get() {
    OrderTrackingViewModel instance = newInstance();
    // The router is set before connectivity, the same order injectMembers uses. If the
    // connectivity provider throws, the router is already assigned and nothing is returned.
    OrderTrackingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    OrderTrackingViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static OrderTrackingViewModel_Factory create(
      Provider<OrderTrackingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new OrderTrackingViewModel_Factory(routerProvider, connectivityProvider);
  }

  /**
   * Returns a view model with router and connectivity not yet injected.
   */
  public static OrderTrackingViewModel newInstance() {
    return new OrderTrackingViewModel();
  }
}
