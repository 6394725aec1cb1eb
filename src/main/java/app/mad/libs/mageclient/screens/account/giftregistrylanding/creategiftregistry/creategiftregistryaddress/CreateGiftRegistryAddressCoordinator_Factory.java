/*
 * Builds CreateGiftRegistryAddressCoordinator objects for Dagger. get() creates a bare coordinator
 * through newInstance, then hands it to the coordinator's members injector so that its
 * routerService field is filled from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressCoordinator_Factory implements Factory<CreateGiftRegistryAddressCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CreateGiftRegistryAddressCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public CreateGiftRegistryAddressCoordinator get() {
    // Construction and injection are split here, so an object taken from newInstance alone has no
    // router service set by this code.
    CreateGiftRegistryAddressCoordinator instance = newInstance();
    // The provider is asked on every get() call, so each coordinator receives whatever
    // RouterService the provider yields at that moment.
    CreateGiftRegistryAddressCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static CreateGiftRegistryAddressCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new CreateGiftRegistryAddressCoordinator_Factory(routerServiceProvider);
  }

  public static CreateGiftRegistryAddressCoordinator newInstance() {
    return new CreateGiftRegistryAddressCoordinator();
  }
}
