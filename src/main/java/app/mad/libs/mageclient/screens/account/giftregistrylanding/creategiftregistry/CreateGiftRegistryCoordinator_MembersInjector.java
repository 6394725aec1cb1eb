/*
 * Fills the routerService field of a CreateGiftRegistryCoordinator that already exists.
 * injectMembers takes one RouterService from the held provider and passes it to the static
 * injectRouterService. The coordinator factory calls that same static method, so both paths write
 * the field alike.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class CreateGiftRegistryCoordinator_MembersInjector implements MembersInjector<CreateGiftRegistryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CreateGiftRegistryCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<CreateGiftRegistryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new CreateGiftRegistryCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryCoordinator instance) {
    // Each call asks the provider again, so injecting twice may store a different RouterService.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(CreateGiftRegistryCoordinator instance,
      RouterService routerService) {
    // Plain field write: later calls overwrite it, and null is stored as is.
    instance.routerService = routerService;
  }
}
