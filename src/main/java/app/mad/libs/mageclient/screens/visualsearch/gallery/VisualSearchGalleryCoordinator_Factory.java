/*
 * Builds VisualSearchGalleryCoordinator objects. get() creates the instance through the
 * no-argument newInstance(), then pulls a RouterService from the stored provider and writes it in
 * with the gallery coordinator's members injector. Because the field is injected after
 * construction, the constructor body cannot yet use routerService.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchGalleryCoordinator_Factory implements Factory<VisualSearchGalleryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchGalleryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public VisualSearchGalleryCoordinator get() {
    VisualSearchGalleryCoordinator instance = newInstance();
    VisualSearchGalleryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static VisualSearchGalleryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new VisualSearchGalleryCoordinator_Factory(routerServiceProvider);
  }

  public static VisualSearchGalleryCoordinator newInstance() {
    return new VisualSearchGalleryCoordinator();
  }
}
