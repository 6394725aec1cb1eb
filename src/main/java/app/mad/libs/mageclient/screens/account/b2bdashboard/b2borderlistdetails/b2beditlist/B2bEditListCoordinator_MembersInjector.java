/*
 * Fills the routerService field of a B2bEditListCoordinator that already exists. injectMembers
 * reads one RouterService from the stored provider and hands it to the static injectRouterService,
 * which B2bEditListCoordinator_Factory also calls directly after it constructs a coordinator.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bEditListCoordinator_MembersInjector
    implements MembersInjector<B2bEditListCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bEditListCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bEditListCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bEditListCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bEditListCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes straight into the field, so that field must stay reachable from this package. A null
   * service is stored as given, with no check.
   */
  public static void injectRouterService(B2bEditListCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
