/*
 * Assigns the ImageRepository and VisualSearchGalleryRouter of an already constructed
 * VisualSearchGalleryViewModel. injectMembers asks each provider once per call and hands the value
 * to the matching static setter. The view model factory calls those same setters, so both ways of
 * building the object set the same two fields in the same order.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import app.mad.libs.mageclient.util.ImageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchGalleryViewModel_MembersInjector implements MembersInjector<VisualSearchGalleryViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<VisualSearchGalleryRouter> routerProvider;

  public VisualSearchGalleryViewModel_MembersInjector(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchGalleryRouter> routerProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VisualSearchGalleryViewModel> create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchGalleryRouter> routerProvider) {
    return new VisualSearchGalleryViewModel_MembersInjector(imageRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(VisualSearchGalleryViewModel instance) {
    // If the repository provider throws, the router is left untouched, because the two writes
    // happen one after the other with nothing undoing the first.
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each setter is a direct field write with no null check. Calling it again overwrites the
   * previous value, and the other field is left as it was.
   */
  public static void injectImageRepository(VisualSearchGalleryViewModel instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectRouter(VisualSearchGalleryViewModel instance,
      VisualSearchGalleryRouter router) {
    instance.router = router;
  }
}
