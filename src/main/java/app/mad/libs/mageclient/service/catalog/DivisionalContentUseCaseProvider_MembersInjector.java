/*
 * Gives a DivisionalContentUseCaseProvider its ContentUseCase once the object has been
 * constructed. injectMembers fetches the dependency from the held Provider and routes it through
 * the static injectContentUseCase, which assigns the field.
 */
package app.mad.libs.mageclient.service.catalog;

import app.mad.libs.domain.usecases.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionalContentUseCaseProvider_MembersInjector implements MembersInjector<DivisionalContentUseCaseProvider> {
  private final Provider<ContentUseCase> contentUseCaseProvider;

  public DivisionalContentUseCaseProvider_MembersInjector(
      Provider<ContentUseCase> contentUseCaseProvider) {
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  public static MembersInjector<DivisionalContentUseCaseProvider> create(
      Provider<ContentUseCase> contentUseCaseProvider) {
    return new DivisionalContentUseCaseProvider_MembersInjector(contentUseCaseProvider);
  }

  @Override
  public void injectMembers(DivisionalContentUseCaseProvider instance) {
    injectContentUseCase(instance, contentUseCaseProvider.get());
  }

  /**
   * This can be used without an injector instance, for example by a caller that already holds the
   * ContentUseCase. Any earlier value in the field is overwritten.
   */
  public static void injectContentUseCase(DivisionalContentUseCaseProvider instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }
}
