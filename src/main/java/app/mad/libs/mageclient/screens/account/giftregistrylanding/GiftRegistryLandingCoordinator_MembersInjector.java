/*
 * Fills the routerService field of a GiftRegistryLandingCoordinator that already exists.
 * injectMembers takes one RouterService from the held provider and passes it to the static
 * injectRouterService. The coordinator factory calls that same static method, so both paths write
 * the field the same way.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class GiftRegistryLandingCoordinator_MembersInjector implements MembersInjector<GiftRegistryLandingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public GiftRegistryLandingCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<GiftRegistryLandingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new GiftRegistryLandingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(GiftRegistryLandingCoordinator instance) {
    // Each call asks the provider again, so injecting twice may store a different RouterService.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(GiftRegistryLandingCoordinator instance,
      RouterService routerService) {
    // Plain field write: a second call overwrites the first value, and a null argument is stored
    // as is.
    instance.routerService = routerService;
  }
}
