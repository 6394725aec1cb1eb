/*
 * Fills the repository field of an existing ContentUseCase. injectMembers resolves a
 * ContentRepository from the stored Provider and delegates to the static injectRepository, which
 * ContentUseCase_Factory also calls after construction.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.content.ContentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentUseCase_MembersInjector implements MembersInjector<ContentUseCase> {
  private final Provider<ContentRepository> repositoryProvider;

  public ContentUseCase_MembersInjector(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContentUseCase> create(
      Provider<ContentRepository> repositoryProvider) {
    return new ContentUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ContentUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ContentUseCase instance, ContentRepository repository) {
    // Assigning the field directly from this class requires repository to be non-private and
    // visible within the package.
    instance.repository = repository;
  }
}
