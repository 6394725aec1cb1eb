/*
 * Fills the routerService field of a LinkMRPMoneyCoordinator that has already been built.
 * injectMembers pulls a fresh value from the stored provider on each call. The static
 * injectRouterService lets a caller that already holds a value set the field directly, as
 * LinkMRPMoneyCoordinator_Factory.get does.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkMRPMoneyCoordinator_MembersInjector implements MembersInjector<LinkMRPMoneyCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public LinkMRPMoneyCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<LinkMRPMoneyCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new LinkMRPMoneyCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(LinkMRPMoneyCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * This is a bare field write with no null check, so the field must be visible from this package
   * and is overwritten on every call.
   */
  public static void injectRouterService(LinkMRPMoneyCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
