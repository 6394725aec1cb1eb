/*
 * Supplies B2BUseCase objects to Dagger from a Provider of B2BRepository. get() resolves the
 * repository when it runs, and newInstance passes it to the constructor, so each get() yields a
 * new B2BUseCase.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.b2b.B2BRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2BUseCase_Factory implements Factory<B2BUseCase> {
  private final Provider<B2BRepository> b2BRepositoryProvider;

  public B2BUseCase_Factory(Provider<B2BRepository> b2BRepositoryProvider) {
    this.b2BRepositoryProvider = b2BRepositoryProvider;
  }

  @Override
  public B2BUseCase get() {
    return newInstance(b2BRepositoryProvider.get());
  }

  public static B2BUseCase_Factory create(Provider<B2BRepository> b2BRepositoryProvider) {
    return new B2BUseCase_Factory(b2BRepositoryProvider);
  }

  public static B2BUseCase newInstance(B2BRepository b2BRepository) {
    return new B2BUseCase(b2BRepository);
  }
}
