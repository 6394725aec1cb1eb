/*
 * Sets the routerService field of a B2bDashboardCoordinator that already exists. injectMembers
 * asks the held provider for a RouterService. The static injectRouterService takes a value the
 * caller already has, and the coordinator factory uses that path.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bDashboardCoordinator_MembersInjector implements MembersInjector<B2bDashboardCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bDashboardCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bDashboardCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bDashboardCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bDashboardCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(B2bDashboardCoordinator instance,
      RouterService routerService) {
    // Writes the field directly, so routerService must be visible to this package. A null argument
    // is stored as is, and a later call replaces the earlier value.
    instance.routerService = routerService;
  }
}
