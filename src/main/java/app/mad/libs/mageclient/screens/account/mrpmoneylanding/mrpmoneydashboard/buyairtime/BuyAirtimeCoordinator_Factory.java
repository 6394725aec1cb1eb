/*
 * Produces BuyAirtimeCoordinator objects for Dagger in two steps. get() first calls the
 * no-argument constructor through newInstance. It then stores a RouterService from the held
 * provider into the coordinator's routerService field.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeCoordinator_Factory implements Factory<BuyAirtimeCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BuyAirtimeCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BuyAirtimeCoordinator get() {
    // newInstance only constructs and never touches routerService, so an object taken from
    // newInstance alone still needs injectRouterService before it is used.
    BuyAirtimeCoordinator instance = newInstance();
    // The provider is asked on every get() call, so whether coordinators share one RouterService
    // depends on how that provider is scoped.
    BuyAirtimeCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BuyAirtimeCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new BuyAirtimeCoordinator_Factory(routerServiceProvider);
  }

  public static BuyAirtimeCoordinator newInstance() {
    return new BuyAirtimeCoordinator();
  }
}
