/*
 * Assigns the router, image repository and visual search use case fields of an existing
 * VisualSearchResultsViewModelProvider. The three Providers are kept from construction.
 * injectMembers fetches one value from each and passes it to a matching static setter, and the
 * view model provider Factory calls those same setters itself. Direct field writes mean none of
 * the three fields can be private in the target class.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import app.mad.libs.domain.usecases.VisualSearchUseCase;
import app.mad.libs.mageclient.util.ImageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchResultsViewModelProvider_MembersInjector implements MembersInjector<VisualSearchResultsViewModelProvider> {
  private final Provider<VisualSearchResultsRouter> routerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<VisualSearchUseCase> visualSearchUseCaseProvider;

  public VisualSearchResultsViewModelProvider_MembersInjector(
      Provider<VisualSearchResultsRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.visualSearchUseCaseProvider = visualSearchUseCaseProvider;
  }

  public static MembersInjector<VisualSearchResultsViewModelProvider> create(
      Provider<VisualSearchResultsRouter> routerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<VisualSearchUseCase> visualSearchUseCaseProvider) {
    return new VisualSearchResultsViewModelProvider_MembersInjector(routerProvider, imageRepositoryProvider, visualSearchUseCaseProvider);
  }

  /**
   * Fixed order: router, then image repository, then use case. If one provider throws, the fields
   * before it are already set and the ones after it keep their old values.
   */
  @Override
  public void injectMembers(VisualSearchResultsViewModelProvider instance) {
    injectRouter(instance, routerProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectVisualSearchUseCase(instance, visualSearchUseCaseProvider.get());
  }

  /**
   * Plain assignment, with no null check, that replaces any router set earlier.
   */
  public static void injectRouter(VisualSearchResultsViewModelProvider instance,
      VisualSearchResultsRouter router) {
    instance.router = router;
  }

  /**
   * Stores the repository reference exactly as passed in.
   */
  public static void injectImageRepository(VisualSearchResultsViewModelProvider instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  /**
   * Stores the use case reference exactly as passed in, replacing any earlier one.
   */
  public static void injectVisualSearchUseCase(VisualSearchResultsViewModelProvider instance,
      VisualSearchUseCase visualSearchUseCase) {
    instance.visualSearchUseCase = visualSearchUseCase;
  }
}
