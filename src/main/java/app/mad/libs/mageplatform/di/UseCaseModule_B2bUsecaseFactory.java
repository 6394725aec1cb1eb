/*
 * Binds the domain-layer B2BUseCase by passing the mageplatform B2BUseCase to
 * UseCaseModule.b2bUsecase. get() resolves the mageplatform instance on each call and delegates to
 * the static helper, which rejects null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.B2BUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_B2bUsecaseFactory implements Factory<B2BUseCase> {
  private final UseCaseModule module;

  /**
   * Written fully qualified because the imported domain B2BUseCase already holds the simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.B2BUseCase> b2BUseCaseProvider;

  public UseCaseModule_B2bUsecaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.B2BUseCase> b2BUseCaseProvider) {
    this.module = module;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
  }

  @Override
  public B2BUseCase get() {
    return b2bUsecase(module, b2BUseCaseProvider.get());
  }

  public static UseCaseModule_B2bUsecaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.B2BUseCase> b2BUseCaseProvider) {
    return new UseCaseModule_B2bUsecaseFactory(module, b2BUseCaseProvider);
  }

  public static B2BUseCase b2bUsecase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.B2BUseCase b2BUseCase) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.b2bUsecase(b2BUseCase));
  }
}
