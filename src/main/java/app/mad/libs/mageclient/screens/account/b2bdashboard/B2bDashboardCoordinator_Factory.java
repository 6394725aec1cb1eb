/*
 * Builds B2bDashboardCoordinator objects for Dagger. get() creates a bare instance with the
 * no-argument constructor. It then sets the routerService field through the members injector's
 * static helper, using a RouterService taken from the held provider on each call.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bDashboardCoordinator_Factory implements Factory<B2bDashboardCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bDashboardCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bDashboardCoordinator get() {
    B2bDashboardCoordinator instance = newInstance();
    // The field is filled only after the constructor returns, so the coordinator's constructor
    // cannot use routerService.
    B2bDashboardCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bDashboardCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bDashboardCoordinator_Factory(routerServiceProvider);
  }

  public static B2bDashboardCoordinator newInstance() {
    return new B2bDashboardCoordinator();
  }
}
