/*
 * Fills the routerService field of a BagDetailCoordinator that already exists, reading the value
 * from a provider at injection time. The coordinator factory calls the same static setter right
 * after it constructs the coordinator.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDetailCoordinator_MembersInjector implements MembersInjector<BagDetailCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagDetailCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BagDetailCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BagDetailCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BagDetailCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BagDetailCoordinator instance, RouterService routerService) {
    // Plain field write with no null check: whatever the caller passes, including null, replaces
    // any earlier value.
    instance.routerService = routerService;
  }
}
