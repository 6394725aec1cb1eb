/*
 * Sets the routerService field of a SettingsCoordinator that already exists. injectMembers draws a
 * value from the held provider and passes it to the static injectRouterService. The factory calls
 * injectRouterService directly with a value it fetched.
 */
package app.mad.libs.mageclient.screens.account.settings;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsCoordinator_MembersInjector implements MembersInjector<SettingsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SettingsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<SettingsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new SettingsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(SettingsCoordinator instance) {
    // Each call asks the provider again, so a second injection can replace the router service.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Injects the routerService property.
   */
  public static void injectRouterService(SettingsCoordinator instance,
      RouterService routerService) {
    // Direct field write, so the field must be reachable from this package; null is stored as
    // given.
    instance.routerService = routerService;
  }
}
