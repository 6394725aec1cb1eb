/*
 * Supplies MrpMoneySettingsCoordinator objects. get() constructs one with the no-argument
 * constructor and only then sets routerService through the settings coordinator members injector,
 * so the constructor cannot rely on that field.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneySettingsCoordinator_Factory implements Factory<MrpMoneySettingsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneySettingsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneySettingsCoordinator get() {
    MrpMoneySettingsCoordinator instance = newInstance();
    // A new coordinator is made and the provider is queried again on every get() call, so the
    // RouterService is fetched once per coordinator built.
    MrpMoneySettingsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneySettingsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneySettingsCoordinator_Factory(routerServiceProvider);
  }

  public static MrpMoneySettingsCoordinator newInstance() {
    return new MrpMoneySettingsCoordinator();
  }
}
