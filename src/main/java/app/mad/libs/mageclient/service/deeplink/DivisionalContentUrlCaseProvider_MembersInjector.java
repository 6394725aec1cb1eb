/*
 * Injects a ContentUseCase into the contentUseCase field of a DivisionalContentUrlCaseProvider.
 * The constructor captures a Provider, and each injectMembers call draws one value from it and
 * stores it through the static injectContentUseCase.
 */
package app.mad.libs.mageclient.service.deeplink;

import app.mad.libs.domain.usecases.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionalContentUrlCaseProvider_MembersInjector implements MembersInjector<DivisionalContentUrlCaseProvider> {
  private final Provider<ContentUseCase> contentUseCaseProvider;

  public DivisionalContentUrlCaseProvider_MembersInjector(
      Provider<ContentUseCase> contentUseCaseProvider) {
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  /**
   * Only wraps the constructor. The Provider is neither checked nor called here, so a failing
   * provider shows up later, during injectMembers.
   */
  public static MembersInjector<DivisionalContentUrlCaseProvider> create(
      Provider<ContentUseCase> contentUseCaseProvider) {
    return new DivisionalContentUrlCaseProvider_MembersInjector(contentUseCaseProvider);
  }

  @Override
  public void injectMembers(DivisionalContentUrlCaseProvider instance) {
    injectContentUseCase(instance, contentUseCaseProvider.get());
  }

  public static void injectContentUseCase(DivisionalContentUrlCaseProvider instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }
}
