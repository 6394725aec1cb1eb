/*
 * Sets the routerService and activeDivisions fields on an ExploreRootCoordinator that already
 * exists. injectMembers asks each stored provider for a value, router service first, and assigns
 * it. The two public static setters are also what ExploreRootCoordinator_Factory calls right after
 * construction, so both paths make identical assignments.
 */
package app.mad.libs.mageclient.screens.explore;

import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreRootCoordinator_MembersInjector implements MembersInjector<ExploreRootCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<CurrentDivisionsProvider> activeDivisionsProvider;

  public ExploreRootCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.activeDivisionsProvider = activeDivisionsProvider;
  }

  public static MembersInjector<ExploreRootCoordinator> create(
      Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider) {
    return new ExploreRootCoordinator_MembersInjector(routerServiceProvider, activeDivisionsProvider);
  }

  @Override
  public void injectMembers(ExploreRootCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectActiveDivisions(instance, activeDivisionsProvider.get());
  }

  public static void injectRouterService(ExploreRootCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }

  /**
   * The parameter name follows the field, activeDivisions, even though the value is a
   * CurrentDivisionsProvider. The write replaces any earlier value without checks.
   */
  public static void injectActiveDivisions(ExploreRootCoordinator instance,
      CurrentDivisionsProvider activeDivisions) {
    instance.activeDivisions = activeDivisions;
  }
}
