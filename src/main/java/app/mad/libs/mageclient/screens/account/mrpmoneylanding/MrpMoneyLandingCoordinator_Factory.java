/*
 * Produces MrpMoneyLandingCoordinator objects. get() constructs a coordinator with its no-argument
 * constructor. It then assigns the routerService field through
 * MrpMoneyLandingCoordinator_MembersInjector.injectRouterService, using the provider's current
 * value.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyLandingCoordinator_Factory implements Factory<MrpMoneyLandingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyLandingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneyLandingCoordinator get() {
    MrpMoneyLandingCoordinator instance = newInstance();
    MrpMoneyLandingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneyLandingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyLandingCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns the coordinator with routerService still unset; only get() also assigns that field.
   */
  public static MrpMoneyLandingCoordinator newInstance() {
    return new MrpMoneyLandingCoordinator();
  }
}
