/*
 * Builds SettingsCoordinator objects. get() makes a coordinator with no arguments, then sets its
 * routerService field from the held provider through the members injector, so each call returns a
 * new coordinator.
 */
package app.mad.libs.mageclient.screens.account.settings;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsCoordinator_Factory implements Factory<SettingsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SettingsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public SettingsCoordinator get() {
    SettingsCoordinator instance = newInstance();
    // The field is set after construction, so the coordinator's constructor sees routerService
    // unset.
    SettingsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static SettingsCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new SettingsCoordinator_Factory(routerServiceProvider);
  }

  public static SettingsCoordinator newInstance() {
    // Called alone, this returns a coordinator without a router service.
    return new SettingsCoordinator();
  }
}
