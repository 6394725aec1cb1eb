/*
 * Supplies MrpMoneyApplyCreditDetailsCoordinator objects by calling its no-argument constructor
 * and then setting its routerService field through the members injector. Because the field is set
 * after construction, code run inside the constructor still sees routerService unset. create()
 * builds the factory from a RouterService provider, and newInstance() returns a bare coordinator
 * with nothing injected.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsCoordinator_Factory
    implements Factory<MrpMoneyApplyCreditDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyApplyCreditDetailsCoordinator_Factory(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MrpMoneyApplyCreditDetailsCoordinator get() {
    MrpMoneyApplyCreditDetailsCoordinator instance = newInstance();
    // The provider is asked again on each get(), so each coordinator receives whatever
    // RouterService the provider's scoping yields.
    MrpMoneyApplyCreditDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MrpMoneyApplyCreditDetailsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyApplyCreditDetailsCoordinator_Factory(routerServiceProvider);
  }

  public static MrpMoneyApplyCreditDetailsCoordinator newInstance() {
    return new MrpMoneyApplyCreditDetailsCoordinator();
  }
}
