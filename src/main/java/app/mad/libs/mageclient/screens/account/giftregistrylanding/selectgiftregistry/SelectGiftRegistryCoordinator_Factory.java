/*
 * Builds SelectGiftRegistryCoordinator objects for Dagger. get creates a bare coordinator through
 * newInstance, then hands it to the members injector so that its routerService field is set before
 * the coordinator is returned.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGiftRegistryCoordinator_Factory
    implements Factory<SelectGiftRegistryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SelectGiftRegistryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public SelectGiftRegistryCoordinator get() {
    // Each call builds a new coordinator, and this class caches nothing between calls.
    SelectGiftRegistryCoordinator instance = newInstance();
    // The router service is taken from its provider only after construction, because the
    // coordinator receives it through a field rather than through its constructor.
    SelectGiftRegistryCoordinator_MembersInjector.injectRouterService(
        instance, routerServiceProvider.get());
    return instance;
  }

  public static SelectGiftRegistryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new SelectGiftRegistryCoordinator_Factory(routerServiceProvider);
  }

  public static SelectGiftRegistryCoordinator newInstance() {
    return new SelectGiftRegistryCoordinator();
  }
}
