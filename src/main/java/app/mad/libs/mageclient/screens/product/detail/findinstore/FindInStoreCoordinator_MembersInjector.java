/*
 * Sets the two injectable fields of an already constructed FindInStoreCoordinator. injectMembers
 * pulls the router service first and the division second and writes each straight into the
 * package-visible fields. The static inject methods do the same writes without providers, and
 * FindInStoreCoordinator_Factory calls them right after construction.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindInStoreCoordinator_MembersInjector
    implements MembersInjector<FindInStoreCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<Division> divisionProvider;

  public FindInStoreCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<FindInStoreCoordinator> create(
      Provider<RouterService> routerServiceProvider, Provider<Division> divisionProvider) {
    return new FindInStoreCoordinator_MembersInjector(routerServiceProvider, divisionProvider);
  }

  /**
   * Each provider is called once per call, so injecting the same instance twice overwrites both
   * fields with whatever the providers yield at that time.
   */
  @Override
  public void injectMembers(FindInStoreCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectRouterService(
      FindInStoreCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }

  public static void injectDivision(FindInStoreCoordinator instance, Division division) {
    instance.division = division;
  }
}
