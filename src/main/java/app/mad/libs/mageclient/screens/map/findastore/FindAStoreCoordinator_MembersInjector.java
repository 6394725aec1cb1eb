/*
 * Sets the routerService field of a FindAStoreCoordinator that already exists. injectMembers
 * fetches one value from the stored provider and passes it to the static injectRouterService.
 * FindAStoreCoordinator_Factory.get() also calls that setter, so both paths write the field the
 * same way.
 */
package app.mad.libs.mageclient.screens.map.findastore;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAStoreCoordinator_MembersInjector implements
    MembersInjector<FindAStoreCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public FindAStoreCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<FindAStoreCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new FindAStoreCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(FindAStoreCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(FindAStoreCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
