/*
 * Assigns the routerService field of a MrpMoneyLandingCoordinator that already exists.
 * injectMembers draws a RouterService from the stored provider each time it runs and delegates to
 * injectRouterService. MrpMoneyLandingCoordinator_Factory calls the same static setter right after
 * construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyLandingCoordinator_MembersInjector implements MembersInjector<MrpMoneyLandingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyLandingCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneyLandingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyLandingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneyLandingCoordinator instance) {
    // The provider is asked again on every call, so injecting the same coordinator twice can store
    // a different RouterService each time, unless the provider hands back a shared one.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneyLandingCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
