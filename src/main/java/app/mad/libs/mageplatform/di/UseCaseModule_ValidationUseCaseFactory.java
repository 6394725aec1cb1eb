/*
 * Supplies the domain ValidationUseCase to injection sites by passing the mageplatform
 * ValidationUseCase from its provider through UseCaseModule.validationUseCase. Nothing is resolved
 * until get runs. Each get asks the provider again, so whether an instance is shared depends only
 * on the provider and the module method.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain ValidationUseCase, which the module builds from the mageplatform ValidationUseCase.
 */
public final class UseCaseModule_ValidationUseCaseFactory implements Factory<ValidationUseCase> {
  private final UseCaseModule module;

  private final Provider<app.mad.libs.mageplatform.usecases.ValidationUseCase> validationUseCaseProvider;

  public UseCaseModule_ValidationUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.ValidationUseCase> validationUseCaseProvider) {
    this.module = module;
    this.validationUseCaseProvider = validationUseCaseProvider;
  }

  @Override
  public ValidationUseCase get() {
    // The provider is called first, so if it throws, the module method is never reached.
    return validationUseCase(module, validationUseCaseProvider.get());
  }

  public static UseCaseModule_ValidationUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.ValidationUseCase> validationUseCaseProvider) {
    return new UseCaseModule_ValidationUseCaseFactory(module, validationUseCaseProvider);
  }

  public static ValidationUseCase validationUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.ValidationUseCase validationUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.validationUseCase(validationUseCase));
  }
}
