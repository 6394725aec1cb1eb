/*
 * Constructs VisualSearchResultsViewModelProvider objects and wires three fields into each: the
 * results router, an image repository and the visual search use case. get() runs the no-argument
 * constructor and then hands one value from each Provider to the members injector's static
 * setters. The fields are filled only after construction, so the constructor cannot rely on any of
 * them.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import app.mad.libs.domain.usecases.VisualSearchUseCase;
import app.mad.libs.mageclient.util.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchResultsViewModelProvider_Factory implements Factory<VisualSearchResultsViewModelProvider> {
  private final Provider<VisualSearchResultsRouter> routerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<VisualSearchUseCase> visualSearchUseCaseProvider;

  public VisualSearchResultsViewModelProvider_Factory(
      Provider<VisualSearchResultsRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.visualSearchUseCaseProvider = visualSearchUseCaseProvider;
  }

  /**
   * Each call yields a new instance and fetches from the router, image repository and use case
   * providers in that order. An exception from a later provider discards the partly filled object.
   */
  @Override
  public VisualSearchResultsViewModelProvider get() {
    VisualSearchResultsViewModelProvider instance = newInstance();
    VisualSearchResultsViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    VisualSearchResultsViewModelProvider_MembersInjector.injectImageRepository(instance, imageRepositoryProvider.get());
    VisualSearchResultsViewModelProvider_MembersInjector.injectVisualSearchUseCase(instance, visualSearchUseCaseProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none of them is asked for a value until get() runs.
   */
  public static VisualSearchResultsViewModelProvider_Factory create(
      Provider<VisualSearchResultsRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider) {
    return new VisualSearchResultsViewModelProvider_Factory(routerProvider, imageRepositoryProvider, visualSearchUseCaseProvider);
  }

  public static VisualSearchResultsViewModelProvider newInstance() {
    return new VisualSearchResultsViewModelProvider();
  }
}
