/*
 * Builds MrpMoneyPayAccountCoordinator objects. get() makes the coordinator with its no-argument
 * constructor, then stores one RouterService from the provider through the members injector's
 * static setter. Each call creates a new coordinator and asks the provider exactly once.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyPayAccountCoordinator_Factory implements Factory<MrpMoneyPayAccountCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyPayAccountCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneyPayAccountCoordinator get() {
    MrpMoneyPayAccountCoordinator instance = newInstance();
    // The coordinator's routerService stays unset until this line, so nothing may use the instance
    // before it.
    MrpMoneyPayAccountCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneyPayAccountCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyPayAccountCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Builds the coordinator without injecting anything; callers must set routerService themselves.
   */
  public static MrpMoneyPayAccountCoordinator newInstance() {
    return new MrpMoneyPayAccountCoordinator();
  }
}
