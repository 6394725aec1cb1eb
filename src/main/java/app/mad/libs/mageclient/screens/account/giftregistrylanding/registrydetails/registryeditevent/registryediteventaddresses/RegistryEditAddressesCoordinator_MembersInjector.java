/*
 * Sets the routerService field on a RegistryEditAddressesCoordinator that already exists.
 * injectMembers fetches a RouterService from the held provider on each call and passes it to the
 * static injectRouterService. The addresses coordinator factory uses that same setter after
 * construction.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditAddressesCoordinator_MembersInjector implements MembersInjector<RegistryEditAddressesCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistryEditAddressesCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<RegistryEditAddressesCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistryEditAddressesCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(RegistryEditAddressesCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * A direct field write with no check. It replaces any earlier router service and accepts null,
   * so a second injection leaves only the newer value in place.
   */
  public static void injectRouterService(RegistryEditAddressesCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
