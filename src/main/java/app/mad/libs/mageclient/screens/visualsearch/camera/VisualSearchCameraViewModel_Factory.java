/*
 * Builds VisualSearchCameraViewModel objects: get() constructs the view model, then sets
 * imageRepository and after it router, each taken from its provider at that moment. Both
 * dependencies are fetched eagerly, unlike the lazily wrapped auth services in the sign-in view
 * model.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera;

import app.mad.libs.mageclient.util.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchCameraViewModel_Factory implements Factory<VisualSearchCameraViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<VisualSearchCameraRouter> routerProvider;

  public VisualSearchCameraViewModel_Factory(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchCameraRouter> routerProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public VisualSearchCameraViewModel get() {
    VisualSearchCameraViewModel instance = newInstance();
    VisualSearchCameraViewModel_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    // The router is requested after the repository. If the repository provider throws, no router
    // is requested and no view model is returned.
    VisualSearchCameraViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static VisualSearchCameraViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchCameraRouter> routerProvider) {
    return new VisualSearchCameraViewModel_Factory(imageRepositoryProvider, routerProvider);
  }

  public static VisualSearchCameraViewModel newInstance() {
    return new VisualSearchCameraViewModel();
  }
}
