/*
 * Builds a CreateGiftRegistryCoordinator for a Dagger graph. get() makes a bare coordinator with
 * the no-argument constructor, then fills its routerService field from the held provider through
 * the members injector's static setter. create() wraps a provider in a new factory, and
 * newInstance() returns a coordinator with nothing set.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateGiftRegistryCoordinator_Factory implements Factory<CreateGiftRegistryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CreateGiftRegistryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public CreateGiftRegistryCoordinator get() {
    CreateGiftRegistryCoordinator instance = newInstance();
    // One RouterService is fetched per get() call and set before the coordinator is handed out.
    CreateGiftRegistryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static CreateGiftRegistryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new CreateGiftRegistryCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Nothing is injected here, so a caller using this alone must set routerService itself.
   */
  public static CreateGiftRegistryCoordinator newInstance() {
    return new CreateGiftRegistryCoordinator();
  }
}
