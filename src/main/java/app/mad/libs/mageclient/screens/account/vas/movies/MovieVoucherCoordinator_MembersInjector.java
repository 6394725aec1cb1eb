/*
 * Sets the routerService field on an existing MovieVoucherCoordinator in one of two ways:
 * injectMembers uses the held provider, while the static injectRouterService takes the value as an
 * argument. MovieVoucherCoordinator_Factory calls injectRouterService directly right after
 * construction.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieVoucherCoordinator_MembersInjector implements MembersInjector<MovieVoucherCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MovieVoucherCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MovieVoucherCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new MovieVoucherCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MovieVoucherCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, and the field must stay reachable from
   * this package for the assignment to compile.
   */
  public static void injectRouterService(MovieVoucherCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
