/*
 * Creates a RegistryEditAddressesRouter through its no-argument constructor, then assigns its
 * coordinator field from the held provider. The router's coordinator comes from a
 * RegistryEditAddressesCoordinator, which itself needs a RouterService.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryEditAddressesRouter_Factory implements Factory<RegistryEditAddressesRouter> {
  private final Provider<RegistryEditAddressesCoordinator> coordinatorProvider;

  public RegistryEditAddressesRouter_Factory(
      Provider<RegistryEditAddressesCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RegistryEditAddressesRouter get() {
    RegistryEditAddressesRouter instance = newInstance();
    // The coordinator is requested here once per get call, only after the router exists. An
    // exception from the coordinator provider means no router is returned.
    RegistryEditAddressesRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static RegistryEditAddressesRouter_Factory create(
      Provider<RegistryEditAddressesCoordinator> coordinatorProvider) {
    return new RegistryEditAddressesRouter_Factory(coordinatorProvider);
  }

  public static RegistryEditAddressesRouter newInstance() {
    return new RegistryEditAddressesRouter();
  }
}
