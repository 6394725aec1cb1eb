/*
 * Wraps the module's DeepLinkingUseCase for Dagger, sending get() through the static method that
 * calls UseCaseModule and checks for null.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.DeepLinkingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesDeepLinkingUseCaseFactory implements Factory<DeepLinkingUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesDeepLinkingUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkingUseCase get() {
    // Re-invokes the module per call rather than holding the instance.
    return providesDeepLinkingUseCase(module);
  }

  public static UseCaseModule_ProvidesDeepLinkingUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesDeepLinkingUseCaseFactory(module);
  }

  public static DeepLinkingUseCase providesDeepLinkingUseCase(UseCaseModule instance) {
    // Throws NullPointerException if the use case comes back null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeepLinkingUseCase());
  }
}
