/*
 * Creates a RegistryDetailsGuestRouter with its no-argument constructor and fills its coordinator
 * field from a RegistryDetailsCoordinator provider before returning it. It reuses the static
 * setter from the router's members injector.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryDetailsGuestRouter_Factory implements Factory<RegistryDetailsGuestRouter> {
  private final Provider<RegistryDetailsCoordinator> coordinatorProvider;

  public RegistryDetailsGuestRouter_Factory(Provider<RegistryDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RegistryDetailsGuestRouter get() {
    RegistryDetailsGuestRouter instance = newInstance();
    // Each get() pulls a coordinator from the provider anew, so whether routers share one
    // coordinator depends on how that provider is bound.
    RegistryDetailsGuestRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static RegistryDetailsGuestRouter_Factory create(
      Provider<RegistryDetailsCoordinator> coordinatorProvider) {
    return new RegistryDetailsGuestRouter_Factory(coordinatorProvider);
  }

  public static RegistryDetailsGuestRouter newInstance() {
    return new RegistryDetailsGuestRouter();
  }
}
