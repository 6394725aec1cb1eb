/*
 * Sets the routerService field of an existing RegistryDetailsCoordinator from a RouterService
 * provider. The static injectRouterService is also what the coordinator's factory calls after
 * construction, so both paths write the field the same way.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryDetailsCoordinator_MembersInjector implements MembersInjector<RegistryDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistryDetailsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<RegistryDetailsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistryDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(RegistryDetailsCoordinator instance) {
    // The provider is queried on every call, so injecting the same coordinator again replaces the
    // field with whatever the provider returns at that time.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(RegistryDetailsCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
