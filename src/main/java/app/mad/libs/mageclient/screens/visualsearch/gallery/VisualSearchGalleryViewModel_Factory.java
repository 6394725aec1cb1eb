/*
 * Produces VisualSearchGalleryViewModel objects wired to an ImageRepository and a
 * VisualSearchGalleryRouter. get() calls the no-argument constructor through newInstance(), then
 * sets both fields with the static setters of VisualSearchGalleryViewModel_MembersInjector. The
 * constructor and create take the image repository provider first and the router provider second.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import app.mad.libs.mageclient.util.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchGalleryViewModel_Factory implements Factory<VisualSearchGalleryViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<VisualSearchGalleryRouter> routerProvider;

  public VisualSearchGalleryViewModel_Factory(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchGalleryRouter> routerProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public VisualSearchGalleryViewModel get() {
    VisualSearchGalleryViewModel instance = newInstance();
    // The image repository is set before the router. If either provider throws, get() exits before
    // the return, so a partly wired view model is never handed out.
    VisualSearchGalleryViewModel_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    VisualSearchGalleryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static VisualSearchGalleryViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchGalleryRouter> routerProvider) {
    return new VisualSearchGalleryViewModel_Factory(imageRepositoryProvider, routerProvider);
  }

  public static VisualSearchGalleryViewModel newInstance() {
    return new VisualSearchGalleryViewModel();
  }
}
