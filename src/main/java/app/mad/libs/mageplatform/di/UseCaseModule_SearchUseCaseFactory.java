/*
 * Exposes the domain SearchUseCase to Dagger. get() resolves the mageplatform SearchUseCase and
 * passes it to UseCaseModule.searchUseCase, whose non-null result is returned.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.SearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain SearchUseCase, which the module builds from the mageplatform SearchUseCase.
 */
public final class UseCaseModule_SearchUseCaseFactory implements Factory<SearchUseCase> {
  private final UseCaseModule module;

  /**
   * The package-qualified type keeps this dependency apart from the imported domain SearchUseCase.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.SearchUseCase> searchUseCaseProvider;

  public UseCaseModule_SearchUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.SearchUseCase> searchUseCaseProvider) {
    this.module = module;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public SearchUseCase get() {
    // Not cached: every call resolves the provider again and calls the module method again.
    return searchUseCase(module, searchUseCaseProvider.get());
  }

  public static UseCaseModule_SearchUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.SearchUseCase> searchUseCaseProvider) {
    // Keeps the module and provider without resolving anything; resolution waits for get().
    return new UseCaseModule_SearchUseCaseFactory(module, searchUseCaseProvider);
  }

  public static SearchUseCase searchUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.SearchUseCase searchUseCase) {
    // A null return from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.searchUseCase(searchUseCase));
  }
}
