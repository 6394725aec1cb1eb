/*
 * Provides the domain DeepLinkingUseCase by asking the provider for the mageplatform
 * DeepLinkingUseCase and passing it through UseCaseModule.deepLinkingUseCase. The module decides
 * how the domain-facing object is built from it.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.DeepLinkingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain DeepLinkingUseCase, which the module builds from the mageplatform DeepLinkingUseCase.
 */
public final class UseCaseModule_DeepLinkingUseCaseFactory implements Factory<DeepLinkingUseCase> {
  private final UseCaseModule module;

  /**
   * Fully qualified to keep it apart from the imported domain DeepLinkingUseCase of the same
   * simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.DeepLinkingUseCase> deepLinkingUseCaseProvider;

  public UseCaseModule_DeepLinkingUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.DeepLinkingUseCase> deepLinkingUseCaseProvider) {
    this.module = module;
    this.deepLinkingUseCaseProvider = deepLinkingUseCaseProvider;
  }

  @Override
  public DeepLinkingUseCase get() {
    // The provider is consulted on every call, so whether the same implementation comes back each
    // time depends on that provider's scope.
    return deepLinkingUseCase(module, deepLinkingUseCaseProvider.get());
  }

  public static UseCaseModule_DeepLinkingUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.DeepLinkingUseCase> deepLinkingUseCaseProvider) {
    return new UseCaseModule_DeepLinkingUseCaseFactory(module, deepLinkingUseCaseProvider);
  }

  public static DeepLinkingUseCase deepLinkingUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.DeepLinkingUseCase deepLinkingUseCase) {
    // If the module returns null, checkNotNullFromProvides throws here; exceptions thrown by the
    // module method pass out of get() unchanged.
    return Preconditions.checkNotNullFromProvides(instance.deepLinkingUseCase(deepLinkingUseCase));
  }
}
