/*
 * Builds a RegistryEditAddressesCoordinator for Dagger. get creates the object with its
 * no-argument constructor, then sets its routerService field to whatever the held provider returns
 * during that call. Each call to get yields a new coordinator.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryEditAddressesCoordinator_Factory implements Factory<RegistryEditAddressesCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistryEditAddressesCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public RegistryEditAddressesCoordinator get() {
    RegistryEditAddressesCoordinator instance = newInstance();
    // Injection follows construction, so the coordinator's constructor runs before routerService
    // is set. If the provider throws, the new coordinator is discarded rather than returned
    // half-built.
    RegistryEditAddressesCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static RegistryEditAddressesCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistryEditAddressesCoordinator_Factory(routerServiceProvider);
  }

  public static RegistryEditAddressesCoordinator newInstance() {
    return new RegistryEditAddressesCoordinator();
  }
}
