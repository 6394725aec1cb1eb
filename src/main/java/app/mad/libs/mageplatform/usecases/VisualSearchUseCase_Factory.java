/*
 * Supplies VisualSearchUseCase objects whose only dependency, the visual search repository, is
 * passed to the constructor. The factory keeps that provider and queries it once per get, so each
 * new use case receives whatever repository the provider returns at that time.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.visualsearch.VisualSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchUseCase_Factory implements Factory<VisualSearchUseCase> {
  private final Provider<VisualSearchRepository> visualSearchRepositoryProvider;

  public VisualSearchUseCase_Factory(
      Provider<VisualSearchRepository> visualSearchRepositoryProvider) {
    this.visualSearchRepositoryProvider = visualSearchRepositoryProvider;
  }

  @Override
  public VisualSearchUseCase get() {
    // No field injection step follows, unlike the search and stores factories, because the
    // dependency arrives through the constructor.
    return newInstance(visualSearchRepositoryProvider.get());
  }

  public static VisualSearchUseCase_Factory create(
      Provider<VisualSearchRepository> visualSearchRepositoryProvider) {
    return new VisualSearchUseCase_Factory(visualSearchRepositoryProvider);
  }

  public static VisualSearchUseCase newInstance(VisualSearchRepository visualSearchRepository) {
    return new VisualSearchUseCase(visualSearchRepository);
  }
}
