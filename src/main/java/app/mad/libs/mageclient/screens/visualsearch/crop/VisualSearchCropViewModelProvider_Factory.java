/*
 * Produces VisualSearchCropViewModelProvider objects wired to a crop router, an ImageRepository
 * and a ConnectivityUseCase. get() builds the object with its no-argument constructor, then sets
 * the three fields one after another through the static setters of
 * VisualSearchCropViewModelProvider_MembersInjector. The constructor and create take the providers
 * in the order router, image repository, connectivity, and get() requests them in that same order.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchCropViewModelProvider_Factory implements Factory<VisualSearchCropViewModelProvider> {
  private final Provider<VisualSearchCropRouter> routerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public VisualSearchCropViewModelProvider_Factory(
      Provider<VisualSearchCropRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public VisualSearchCropViewModelProvider get() {
    VisualSearchCropViewModelProvider instance = newInstance();
    // The fields are filled in order: router, then image repository, then connectivity. If any
    // provider throws, the exception leaves get() before the return, so a partly wired instance is
    // never handed out.
    VisualSearchCropViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    VisualSearchCropViewModelProvider_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    VisualSearchCropViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static VisualSearchCropViewModelProvider_Factory create(
      Provider<VisualSearchCropRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new VisualSearchCropViewModelProvider_Factory(routerProvider, imageRepositoryProvider, connectivityProvider);
  }

  public static VisualSearchCropViewModelProvider newInstance() {
    return new VisualSearchCropViewModelProvider();
  }
}
