/*
 * Injects the imageRepository and router fields into a VisualSearchCameraViewModel that already
 * exists. injectMembers asks each provider once per call, repository first, and passes the results
 * to the two static setters. VisualSearchCameraViewModel_Factory.get calls the same setters in the
 * same order, so both paths fill the fields identically.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera;

import app.mad.libs.mageclient.util.ImageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCameraViewModel_MembersInjector implements MembersInjector<VisualSearchCameraViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<VisualSearchCameraRouter> routerProvider;

  public VisualSearchCameraViewModel_MembersInjector(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchCameraRouter> routerProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VisualSearchCameraViewModel> create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchCameraRouter> routerProvider) {
    return new VisualSearchCameraViewModel_MembersInjector(imageRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(VisualSearchCameraViewModel instance) {
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectImageRepository(VisualSearchCameraViewModel instance,
      ImageRepository imageRepository) {
    // Replaces any repository set before. No null check is made here, so whatever the provider
    // returns is stored as is.
    instance.imageRepository = imageRepository;
  }

  public static void injectRouter(VisualSearchCameraViewModel instance,
      VisualSearchCameraRouter router) {
    instance.router = router;
  }
}
