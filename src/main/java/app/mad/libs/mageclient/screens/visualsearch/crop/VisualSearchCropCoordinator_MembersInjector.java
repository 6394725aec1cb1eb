/*
 * Fills the routerService field of a VisualSearchCropCoordinator that already exists.
 * injectMembers takes one RouterService from the stored provider on each call and passes it to the
 * static injectRouterService. The coordinator factory calls that same setter directly, so both
 * paths end in the same plain field assignment.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCropCoordinator_MembersInjector implements MembersInjector<VisualSearchCropCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchCropCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<VisualSearchCropCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new VisualSearchCropCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(VisualSearchCropCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * This is a bare field write, so routerService must stay visible within this package. A null
   * argument is stored without any check.
   */
  public static void injectRouterService(VisualSearchCropCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
