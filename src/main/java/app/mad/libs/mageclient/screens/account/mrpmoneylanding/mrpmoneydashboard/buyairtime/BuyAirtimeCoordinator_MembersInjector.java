/*
 * Fills the routerService field of a BuyAirtimeCoordinator that already exists. injectMembers
 * pulls the value from the held provider. The static injectRouterService takes a value the caller
 * already has, and BuyAirtimeCoordinator_Factory uses that path right after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeCoordinator_MembersInjector implements MembersInjector<BuyAirtimeCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BuyAirtimeCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BuyAirtimeCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BuyAirtimeCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeCoordinator instance) {
    // Calling this twice on the same coordinator overwrites the field with whatever the provider
    // returns the second time.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BuyAirtimeCoordinator instance,
      RouterService routerService) {
    // This is a plain field write with no null check, so routerService must be visible from this
    // package and a null argument is stored as given.
    instance.routerService = routerService;
  }
}
