/*
 * Supplies a SearchUseCase for Dagger by calling UseCaseModule.providesSearchUseCase on the module
 * held here. Both get and the static helper use this same path, so each get asks the module again
 * and never keeps the result.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.SearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesSearchUseCaseFactory implements Factory<SearchUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesSearchUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public SearchUseCase get() {
    return providesSearchUseCase(module);
  }

  public static UseCaseModule_ProvidesSearchUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesSearchUseCaseFactory(module);
  }

  public static SearchUseCase providesSearchUseCase(UseCaseModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the code that asks for this use case.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchUseCase());
  }
}
