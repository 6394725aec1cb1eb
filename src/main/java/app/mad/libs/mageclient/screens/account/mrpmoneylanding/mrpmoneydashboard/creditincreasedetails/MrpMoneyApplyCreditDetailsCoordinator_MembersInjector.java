/*
 * Assigns a RouterService to a coordinator's routerService field, either from the held provider
 * through injectMembers or from a value passed to the static injectRouterService. The coordinator
 * factory calls the static form right after construction, so both paths end in the same single
 * field write.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsCoordinator_MembersInjector
    implements MembersInjector<MrpMoneyApplyCreditDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyApplyCreditDetailsCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditDetailsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyApplyCreditDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditDetailsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneyApplyCreditDetailsCoordinator instance,
      RouterService routerService) {
    // This is a direct field write, so routerService must be visible from this package, and a
    // repeated call replaces the earlier value.
    instance.routerService = routerService;
  }
}
