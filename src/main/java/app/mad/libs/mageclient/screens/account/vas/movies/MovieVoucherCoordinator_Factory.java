/*
 * Builds MovieVoucherCoordinator objects for Dagger: get() makes one with the no-argument
 * constructor, then sets its routerService field through MovieVoucherCoordinator_MembersInjector,
 * using a value taken from the stored provider on each call.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieVoucherCoordinator_Factory implements Factory<MovieVoucherCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MovieVoucherCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MovieVoucherCoordinator get() {
    // The constructor runs before routerService is assigned, so the coordinator's own constructor
    // sees that field as null.
    MovieVoucherCoordinator instance = newInstance();
    MovieVoucherCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MovieVoucherCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new MovieVoucherCoordinator_Factory(routerServiceProvider);
  }

  public static MovieVoucherCoordinator newInstance() {
    return new MovieVoucherCoordinator();
  }
}
