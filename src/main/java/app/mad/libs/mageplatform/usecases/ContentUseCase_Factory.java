/*
 * Supplies ContentUseCase objects to Dagger through field injection. newInstance calls the
 * no-argument constructor, then get() sets the repository field via ContentUseCase_MembersInjector
 * before returning the object.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentUseCase_Factory implements Factory<ContentUseCase> {
  private final Provider<ContentRepository> repositoryProvider;

  public ContentUseCase_Factory(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentUseCase get() {
    ContentUseCase instance = newInstance();
    // Until this step the new instance's repository field is unset, so code that calls newInstance
    // directly must inject the field itself.
    ContentUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ContentUseCase_Factory create(Provider<ContentRepository> repositoryProvider) {
    return new ContentUseCase_Factory(repositoryProvider);
  }

  public static ContentUseCase newInstance() {
    return new ContentUseCase();
  }
}
