/*
 * Sets the routerService field on a CreateGiftRegistryAddressCoordinator that already exists.
 * injectMembers takes the value from the stored provider, while the static injectRouterService
 * takes it straight from the caller; the coordinator factory uses the static form, so both routes
 * set the field the same way.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressCoordinator_MembersInjector implements MembersInjector<CreateGiftRegistryAddressCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CreateGiftRegistryAddressCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<CreateGiftRegistryAddressCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new CreateGiftRegistryAddressCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryAddressCoordinator instance) {
    // Each call asks the provider again, so injecting the same coordinator twice overwrites the
    // field with the newer value.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(CreateGiftRegistryAddressCoordinator instance,
      RouterService routerService) {
    // A plain field write with no null check, which needs the field to be reachable from this
    // package.
    instance.routerService = routerService;
  }
}
