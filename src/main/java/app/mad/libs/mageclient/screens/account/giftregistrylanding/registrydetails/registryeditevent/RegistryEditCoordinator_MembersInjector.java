/*
 * Sets the routerService field on a RegistryEditCoordinator that already exists. injectMembers
 * fetches a RouterService from the held provider and passes it to the static injectRouterService.
 * The coordinator factory also calls that setter directly, right after it constructs the object.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditCoordinator_MembersInjector implements MembersInjector<RegistryEditCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistryEditCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<RegistryEditCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistryEditCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(RegistryEditCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * A plain field write with no check: it replaces any earlier value and stores null as is. For
   * that reason, calling it twice leaves the second router service in place.
   */
  public static void injectRouterService(RegistryEditCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
