/*
 * Assigns the two RouterService fields of an existing B2bOrderListDetailsCoordinator.
 * injectMembers takes both values from stored providers. The static injectRouterService and
 * injectTabRouterService set one field each, and the coordinator factory calls them right after
 * construction. The fields are written directly, so they must stay reachable from this package.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bOrderListDetailsCoordinator_MembersInjector
    implements MembersInjector<B2bOrderListDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<RouterService> tabRouterServiceProvider;

  /**
   * Both parameters share one type, so callers must pass routerService first and tabRouterService
   * second, or the fields end up swapped.
   */
  public B2bOrderListDetailsCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider,
      Provider<RouterService> tabRouterServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.tabRouterServiceProvider = tabRouterServiceProvider;
  }

  public static MembersInjector<B2bOrderListDetailsCoordinator> create(
      Provider<RouterService> routerServiceProvider,
      Provider<RouterService> tabRouterServiceProvider) {
    return new B2bOrderListDetailsCoordinator_MembersInjector(routerServiceProvider, tabRouterServiceProvider);
  }

  @Override
  public void injectMembers(B2bOrderListDetailsCoordinator instance) {
    // Each provider is asked for its value at the moment of the call, router first and tab router
    // second. Calling injectMembers again overwrites both fields.
    injectRouterService(instance, routerServiceProvider.get());
    injectTabRouterService(instance, tabRouterServiceProvider.get());
  }

  public static void injectRouterService(B2bOrderListDetailsCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }

  public static void injectTabRouterService(B2bOrderListDetailsCoordinator instance,
      RouterService tabRouterService) {
    instance.tabRouterService = tabRouterService;
  }
}
