/*
 * Fills the router and connectivity fields of an OrderTrackingViewModel that already exists.
 * injectMembers pulls both values from the stored providers. The static setters assign one field
 * each and are shared with the view model factory, so both paths write the same fields in the same
 * order.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingViewModel_MembersInjector implements MembersInjector<OrderTrackingViewModel> {
  private final Provider<OrderTrackingRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public OrderTrackingViewModel_MembersInjector(Provider<OrderTrackingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<OrderTrackingViewModel> create(
      Provider<OrderTrackingRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new OrderTrackingViewModel_MembersInjector(routerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(OrderTrackingViewModel instance) {
    // Router first, then connectivity. Each provider is queried once per call, so reinjection can
    // replace both values.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Direct field write; the router passed in carries its own coordinator, set by the router's
   * injector.
   */
  public static void injectRouter(OrderTrackingViewModel instance,
      OrderTrackingRouter router) {
    instance.router = router;
  }

  /**
   * Assigns the connectivity use case without a null check, replacing any earlier value.
   */
  public static void injectConnectivity(OrderTrackingViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
