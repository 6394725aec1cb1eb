/*
 * Assigns the three collaborators of a VisualSearchCropViewModelProvider after it has been
 * constructed: the crop router, an ImageRepository and a ConnectivityUseCase. injectMembers reads
 * each provider once per call and passes each value to the matching static setter. The factory for
 * this type calls those same setters, so both ways of building it set the same three fields.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.ImageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCropViewModelProvider_MembersInjector implements MembersInjector<VisualSearchCropViewModelProvider> {
  private final Provider<VisualSearchCropRouter> routerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public VisualSearchCropViewModelProvider_MembersInjector(
      Provider<VisualSearchCropRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<VisualSearchCropViewModelProvider> create(
      Provider<VisualSearchCropRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new VisualSearchCropViewModelProvider_MembersInjector(routerProvider, imageRepositoryProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(VisualSearchCropViewModelProvider instance) {
    // The order matches the factory: router, image repository, connectivity. If a provider throws
    // part way through, the fields after it keep whatever values they had before.
    injectRouter(instance, routerProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each setter is a bare field write with no null check. Calling one again replaces the earlier
   * value, so a single field can be swapped without touching the other two.
   */
  public static void injectRouter(VisualSearchCropViewModelProvider instance,
      VisualSearchCropRouter router) {
    instance.router = router;
  }

  public static void injectImageRepository(VisualSearchCropViewModelProvider instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectConnectivity(VisualSearchCropViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
