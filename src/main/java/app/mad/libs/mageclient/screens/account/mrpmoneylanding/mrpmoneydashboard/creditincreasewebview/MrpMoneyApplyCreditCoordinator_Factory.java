/*
 * Builds MrpMoneyApplyCreditCoordinator objects for Dagger. get() first makes a bare coordinator
 * with the no-argument constructor. It then passes one RouterService from the stored provider to
 * the members injector's static setter. The provider is asked once per get() call, and each call
 * returns a new coordinator.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditCoordinator_Factory implements Factory<MrpMoneyApplyCreditCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyApplyCreditCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneyApplyCreditCoordinator get() {
    MrpMoneyApplyCreditCoordinator instance = newInstance();
    // Until this line runs, the coordinator's routerService field is unset, so the instance must
    // not be used or returned before it.
    MrpMoneyApplyCreditCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneyApplyCreditCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyApplyCreditCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Builds the coordinator without injecting anything, so its fields stay unset until an injector
   * fills them.
   */
  public static MrpMoneyApplyCreditCoordinator newInstance() {
    return new MrpMoneyApplyCreditCoordinator();
  }
}
