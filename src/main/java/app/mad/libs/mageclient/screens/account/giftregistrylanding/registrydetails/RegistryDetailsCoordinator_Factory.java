/*
 * Builds a RegistryDetailsCoordinator for Dagger. It calls the no-argument constructor, then sets
 * the routerService field through the members injector's static setter, so every returned
 * coordinator already holds a RouterService.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryDetailsCoordinator_Factory implements Factory<RegistryDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistryDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public RegistryDetailsCoordinator get() {
    // Each get() call builds a new coordinator. The field write must follow construction because
    // it needs an existing instance.
    RegistryDetailsCoordinator instance = newInstance();
    RegistryDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static RegistryDetailsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistryDetailsCoordinator_Factory(routerServiceProvider);
  }

  public static RegistryDetailsCoordinator newInstance() {
    return new RegistryDetailsCoordinator();
  }
}
