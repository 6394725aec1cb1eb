/*
 * Assigns the routerService field of a VisualSearchCameraCoordinator that already exists.
 * injectMembers requests a RouterService from its provider on every call. injectRouterService
 * performs the bare assignment and is also what VisualSearchCameraCoordinator_Factory.get uses, so
 * factory-built and later-injected coordinators end up alike.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCameraCoordinator_MembersInjector implements MembersInjector<VisualSearchCameraCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchCameraCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<VisualSearchCameraCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new VisualSearchCameraCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(VisualSearchCameraCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(VisualSearchCameraCoordinator instance,
      RouterService routerService) {
    // Overwrites any value set earlier.
    instance.routerService = routerService;
  }
}
