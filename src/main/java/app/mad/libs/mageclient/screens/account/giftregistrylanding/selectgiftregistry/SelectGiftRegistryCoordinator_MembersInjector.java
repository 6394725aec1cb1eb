/*
 * Fills the routerService field of a SelectGiftRegistryCoordinator that already exists.
 * injectMembers pulls the value from the stored provider, while the static injectRouterService
 * takes a value the caller already holds, which is how SelectGiftRegistryCoordinator_Factory uses
 * it.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGiftRegistryCoordinator_MembersInjector
    implements MembersInjector<SelectGiftRegistryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SelectGiftRegistryCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<SelectGiftRegistryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new SelectGiftRegistryCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(SelectGiftRegistryCoordinator instance) {
    // The provider is asked again on every call, so injecting the same coordinator twice can
    // assign a different router service.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(
      SelectGiftRegistryCoordinator instance, RouterService routerService) {
    // This is a plain field write with no null check, and a later call overwrites the earlier
    // value.
    instance.routerService = routerService;
  }
}
