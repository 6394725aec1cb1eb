/*
 * Produces an ExploreRootCoordinator with its routerService and activeDivisions fields filled.
 * Each get() call constructs a new coordinator and queries the RouterService provider and the
 * CurrentDivisionsProvider provider once each. It passes the results to the static setters in
 * ExploreRootCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.explore;

import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreRootCoordinator_Factory implements Factory<ExploreRootCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  /**
   * The name of this provider differs from the field it feeds: it yields a
   * CurrentDivisionsProvider, which ends up in the coordinator's activeDivisions field.
   */
  private final Provider<CurrentDivisionsProvider> activeDivisionsProvider;

  public ExploreRootCoordinator_Factory(
      Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.activeDivisionsProvider = activeDivisionsProvider;
  }

  @Override
  public ExploreRootCoordinator get() {
    ExploreRootCoordinator instance = newInstance();
    ExploreRootCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    ExploreRootCoordinator_MembersInjector.injectActiveDivisions(instance, activeDivisionsProvider.get());
    return instance;
  }

  public static ExploreRootCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider) {
    return new ExploreRootCoordinator_Factory(routerServiceProvider, activeDivisionsProvider);
  }

  public static ExploreRootCoordinator newInstance() {
    return new ExploreRootCoordinator();
  }
}
