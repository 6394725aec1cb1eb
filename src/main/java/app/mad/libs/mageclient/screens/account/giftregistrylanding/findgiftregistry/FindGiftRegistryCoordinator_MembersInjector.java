/*
 * Sets the routerService field of an existing FindGiftRegistryCoordinator, either from a stored
 * provider via injectMembers or from a value passed straight to the static injectRouterService,
 * which the factory also calls.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryCoordinator_MembersInjector implements MembersInjector<FindGiftRegistryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public FindGiftRegistryCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<FindGiftRegistryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new FindGiftRegistryCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(FindGiftRegistryCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  // Writes the field directly, so routerService must stay visible within this package; a null
  // argument is stored as is.
  public static void injectRouterService(FindGiftRegistryCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
