/*
 * Creates a RegistryEditRouter through its no-argument constructor, then assigns its coordinator
 * field from the held provider. The router therefore depends on a RegistryEditCoordinator, which
 * in turn needs a RouterService.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryEditRouter_Factory implements Factory<RegistryEditRouter> {
  private final Provider<RegistryEditCoordinator> coordinatorProvider;

  public RegistryEditRouter_Factory(Provider<RegistryEditCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RegistryEditRouter get() {
    RegistryEditRouter instance = newInstance();
    // The coordinator is fetched only here, once per get call, after the router object exists. If
    // the coordinator provider throws, the new router is never returned.
    RegistryEditRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static RegistryEditRouter_Factory create(
      Provider<RegistryEditCoordinator> coordinatorProvider) {
    return new RegistryEditRouter_Factory(coordinatorProvider);
  }

  public static RegistryEditRouter newInstance() {
    return new RegistryEditRouter();
  }
}
