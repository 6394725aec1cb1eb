/*
 * Supplies MrpMoneySelectPayMethodCoordinator objects to Dagger. get() builds one with the
 * no-argument constructor and then sets its routerService field through the members injector's
 * static helper, so the constructor runs before routerService is set and must not use it.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodCoordinator_Factory implements Factory<MrpMoneySelectPayMethodCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneySelectPayMethodCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneySelectPayMethodCoordinator get() {
    // Every call returns a new coordinator and asks the provider again for the RouterService.
    MrpMoneySelectPayMethodCoordinator instance = newInstance();
    MrpMoneySelectPayMethodCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneySelectPayMethodCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneySelectPayMethodCoordinator_Factory(routerServiceProvider);
  }

  public static MrpMoneySelectPayMethodCoordinator newInstance() {
    return new MrpMoneySelectPayMethodCoordinator();
  }
}
