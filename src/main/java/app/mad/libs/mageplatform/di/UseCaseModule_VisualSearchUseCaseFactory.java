/*
 * Adapts the mageplatform VisualSearchUseCase into the domain VisualSearchUseCase through
 * UseCaseModule.visualSearchUseCase. The constructor and create only store the module and the
 * provider. The dependency is fetched from the provider on every get, and get and the static
 * helper share the same null check.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.VisualSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain VisualSearchUseCase, which the module builds from the mageplatform VisualSearchUseCase.
 */
public final class UseCaseModule_VisualSearchUseCaseFactory implements Factory<VisualSearchUseCase> {
  private final UseCaseModule module;

  private final Provider<app.mad.libs.mageplatform.usecases.VisualSearchUseCase> visualSearchUseCaseProvider;

  public UseCaseModule_VisualSearchUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.VisualSearchUseCase> visualSearchUseCaseProvider) {
    this.module = module;
    this.visualSearchUseCaseProvider = visualSearchUseCaseProvider;
  }

  @Override
  public VisualSearchUseCase get() {
    return visualSearchUseCase(module, visualSearchUseCaseProvider.get());
  }

  public static UseCaseModule_VisualSearchUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.VisualSearchUseCase> visualSearchUseCaseProvider) {
    return new UseCaseModule_VisualSearchUseCaseFactory(module, visualSearchUseCaseProvider);
  }

  /**
   * Static form of the binding for a caller that already holds the module and the dependency; get
   * delegates here, so both paths behave alike.
   */
  public static VisualSearchUseCase visualSearchUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.VisualSearchUseCase visualSearchUseCase) {
    // A null from the module method fails here with a NullPointerException rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.visualSearchUseCase(visualSearchUseCase));
  }
}
