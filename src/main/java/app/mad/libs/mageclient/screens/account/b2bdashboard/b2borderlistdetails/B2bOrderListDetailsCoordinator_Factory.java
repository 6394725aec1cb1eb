/*
 * Builds B2bOrderListDetailsCoordinator objects for injection. get makes a coordinator with its
 * no-argument constructor and then fills its two RouterService fields through the static setters
 * of B2bOrderListDetailsCoordinator_MembersInjector. Because of this split, the coordinator needs
 * no constructor parameters.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bOrderListDetailsCoordinator_Factory
    implements Factory<B2bOrderListDetailsCoordinator> {
  /**
   * Both providers have the same type, so only their position in the constructor or create call
   * decides which field each one fills. Swapping the arguments still compiles and silently swaps
   * the two routers.
   */
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<RouterService> tabRouterServiceProvider;

  public B2bOrderListDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider,
      Provider<RouterService> tabRouterServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.tabRouterServiceProvider = tabRouterServiceProvider;
  }

  @Override
  public B2bOrderListDetailsCoordinator get() {
    // The routers are assigned only after construction, so the coordinator's constructor cannot
    // use either of them.
    B2bOrderListDetailsCoordinator instance = newInstance();
    B2bOrderListDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    B2bOrderListDetailsCoordinator_MembersInjector.injectTabRouterService(instance, tabRouterServiceProvider.get());
    return instance;
  }

  public static B2bOrderListDetailsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider,
      Provider<RouterService> tabRouterServiceProvider) {
    return new B2bOrderListDetailsCoordinator_Factory(routerServiceProvider, tabRouterServiceProvider);
  }

  public static B2bOrderListDetailsCoordinator newInstance() {
    return new B2bOrderListDetailsCoordinator();
  }
}
