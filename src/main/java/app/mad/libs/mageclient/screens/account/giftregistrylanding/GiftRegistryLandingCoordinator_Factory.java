/*
 * Builds a ready GiftRegistryLandingCoordinator for a Dagger graph. get() makes a bare coordinator
 * with the no-argument constructor, then fills its routerService field from the held provider
 * before returning it. create() wraps a provider in a new factory, and newInstance() returns a
 * coordinator with nothing set.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GiftRegistryLandingCoordinator_Factory implements Factory<GiftRegistryLandingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public GiftRegistryLandingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public GiftRegistryLandingCoordinator get() {
    GiftRegistryLandingCoordinator instance = newInstance();
    // The provider is asked once per get() call, and the field is set before the coordinator is
    // handed out.
    GiftRegistryLandingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static GiftRegistryLandingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new GiftRegistryLandingCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Nothing is injected here, so a caller using this alone must set routerService itself.
   */
  public static GiftRegistryLandingCoordinator newInstance() {
    return new GiftRegistryLandingCoordinator();
  }
}
