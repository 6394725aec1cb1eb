/*
 * Adapts the mageplatform ContentUseCase into the domain ContentUseCase for Dagger. get() pulls
 * the implementation from its provider and hands it to UseCaseModule.contentUseCase, whose return
 * value becomes the injected instance.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.ContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain ContentUseCase, which the module builds from the mageplatform ContentUseCase.
 */
public final class UseCaseModule_ContentUseCaseFactory implements Factory<ContentUseCase> {
  private final UseCaseModule module;

  /**
   * The field type is fully qualified because the imported simple name ContentUseCase already
   * refers to the domain type.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.ContentUseCase> contentUseCaseProvider;

  public UseCaseModule_ContentUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.ContentUseCase> contentUseCaseProvider) {
    this.module = module;
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  @Override
  public ContentUseCase get() {
    return contentUseCase(module, contentUseCaseProvider.get());
  }

  public static UseCaseModule_ContentUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.ContentUseCase> contentUseCaseProvider) {
    return new UseCaseModule_ContentUseCaseFactory(module, contentUseCaseProvider);
  }

  public static ContentUseCase contentUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.ContentUseCase contentUseCase) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.contentUseCase(contentUseCase));
  }
}
