/*
 * Produces BuyAirtimeOTPCoordinator objects. get() constructs one with no arguments, then sets its
 * routerService field to a RouterService from the held provider, through
 * BuyAirtimeOTPCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeOTPCoordinator_Factory implements Factory<BuyAirtimeOTPCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BuyAirtimeOTPCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BuyAirtimeOTPCoordinator get() {
    BuyAirtimeOTPCoordinator instance = newInstance();
    // Setting the field happens after construction, so the coordinator's constructor cannot use
    // routerService. A new provider call is made for every coordinator built.
    BuyAirtimeOTPCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BuyAirtimeOTPCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BuyAirtimeOTPCoordinator_Factory(routerServiceProvider);
  }

  /**
   * This only constructs the coordinator. Callers using it directly must still call
   * injectRouterService before the coordinator needs routing.
   */
  public static BuyAirtimeOTPCoordinator newInstance() {
    return new BuyAirtimeOTPCoordinator();
  }
}
