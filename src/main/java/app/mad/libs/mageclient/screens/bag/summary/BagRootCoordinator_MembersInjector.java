/*
 * Sets the routerService field of a BagRootCoordinator that already exists. injectMembers pulls
 * one RouterService from the provider and hands it to the static injectRouterService, which
 * BagRootCoordinator_Factory also calls directly when it builds a coordinator.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagRootCoordinator_MembersInjector implements MembersInjector<BagRootCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagRootCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BagRootCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BagRootCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BagRootCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BagRootCoordinator instance,
      RouterService routerService) {
    // This is a plain field write, so the field must be visible within this package; calling it
    // again replaces the earlier value.
    instance.routerService = routerService;
  }
}
