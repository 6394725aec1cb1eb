/*
 * Fills routerService on a VisualSearchGalleryCoordinator that has already been created.
 * injectMembers reads the provider once per call and passes the value to the static
 * injectRouterService. The gallery coordinator factory calls that same setter, so both paths end
 * in one direct field assignment.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchGalleryCoordinator_MembersInjector implements MembersInjector<VisualSearchGalleryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchGalleryCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<VisualSearchGalleryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new VisualSearchGalleryCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(VisualSearchGalleryCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * This is a direct field write, so the field must not be private. A null value is stored as is.
   */
  public static void injectRouterService(VisualSearchGalleryCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
