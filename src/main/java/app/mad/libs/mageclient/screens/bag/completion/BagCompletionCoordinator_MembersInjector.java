/*
 * Sets the routerService field of an existing BagCompletionCoordinator. injectMembers() fetches
 * one RouterService from the stored provider on each call and passes it to the static
 * injectRouterService(). BagCompletionCoordinator_Factory also calls that setter directly after
 * building a coordinator.
 */
package app.mad.libs.mageclient.screens.bag.completion;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagCompletionCoordinator_MembersInjector implements MembersInjector<BagCompletionCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagCompletionCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BagCompletionCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BagCompletionCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BagCompletionCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must stay visible to this package.
   * A second call replaces the first service.
   */
  public static void injectRouterService(BagCompletionCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
