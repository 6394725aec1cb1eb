/*
 * Sets the routerService field on an existing BuyAirtimeOTPCoordinator. injectMembers takes the
 * value from the held provider. The static injectRouterService takes it from the caller, which is
 * how BuyAirtimeOTPCoordinator_Factory fills a freshly constructed coordinator.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeOTPCoordinator_MembersInjector implements MembersInjector<BuyAirtimeOTPCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BuyAirtimeOTPCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BuyAirtimeOTPCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BuyAirtimeOTPCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeOTPCoordinator instance) {
    // Each call fetches a new value from the provider, so repeated injection on one coordinator
    // replaces its RouterService.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BuyAirtimeOTPCoordinator instance,
      RouterService routerService) {
    // The field is written directly, so it must be accessible from this package. Null is stored
    // without complaint.
    instance.routerService = routerService;
  }
}
