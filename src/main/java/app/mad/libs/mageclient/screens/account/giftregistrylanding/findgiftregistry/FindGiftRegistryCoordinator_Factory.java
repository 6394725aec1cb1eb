/*
 * Builds FindGiftRegistryCoordinator objects on request: get creates a fresh coordinator through
 * the no-argument constructor, then sets its routerService field through the members injector. The
 * RouterService comes from the provider given to create or the constructor, and is fetched anew on
 * every get call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryCoordinator_Factory implements Factory<FindGiftRegistryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public FindGiftRegistryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  // The router service is set only after the constructor returns, so the coordinator's constructor
  // cannot use it.
  @Override
  public FindGiftRegistryCoordinator get() {
    FindGiftRegistryCoordinator instance = newInstance();
    FindGiftRegistryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static FindGiftRegistryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new FindGiftRegistryCoordinator_Factory(routerServiceProvider);
  }

  public static FindGiftRegistryCoordinator newInstance() {
    return new FindGiftRegistryCoordinator();
  }
}
