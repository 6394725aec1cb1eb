/*
 * Sets the routerService field on an MrpMoneySettingsCoordinator it is given. injectMembers
 * fetches a RouterService from the provider and delegates to the static injectRouterService, which
 * the settings coordinator factory also uses right after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySettingsCoordinator_MembersInjector implements MembersInjector<MrpMoneySettingsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneySettingsCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneySettingsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneySettingsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneySettingsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneySettingsCoordinator instance,
      RouterService routerService) {
    // This is a direct write, so the field cannot be private. A null is kept as is, and a later
    // call replaces the value.
    instance.routerService = routerService;
  }
}
