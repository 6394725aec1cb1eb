/*
 * Builds MrpMoneyOTPCoordinator objects for Dagger. get() calls the no-argument constructor
 * through newInstance(), then fills the routerService field using the members injector's static
 * helper. Each get() makes a new coordinator and asks the router provider again.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyOTPCoordinator_Factory implements Factory<MrpMoneyOTPCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyOTPCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneyOTPCoordinator get() {
    MrpMoneyOTPCoordinator instance = newInstance();
    // Injection runs after construction, so the coordinator's constructor cannot rely on
    // routerService being set.
    MrpMoneyOTPCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneyOTPCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyOTPCoordinator_Factory(routerServiceProvider);
  }

  public static MrpMoneyOTPCoordinator newInstance() {
    return new MrpMoneyOTPCoordinator();
  }
}
