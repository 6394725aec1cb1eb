/*
 * Exposes the domain CartsUseCase by passing the mageplatform CartsUseCase through
 * UseCaseModule.cartsUseCase. get() resolves the input on each call and delegates to the static
 * helper, which rejects null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.CartsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CartsUseCaseFactory implements Factory<CartsUseCase> {
  private final UseCaseModule module;

  /**
   * Fully qualified to tell it apart from the imported domain CartsUseCase, which shares the
   * simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.CartsUseCase> cartsUseCaseProvider;

  public UseCaseModule_CartsUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CartsUseCase> cartsUseCaseProvider) {
    this.module = module;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  @Override
  public CartsUseCase get() {
    // The input is resolved at call time, not at construction.
    return cartsUseCase(module, cartsUseCaseProvider.get());
  }

  public static UseCaseModule_CartsUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CartsUseCase> cartsUseCaseProvider) {
    return new UseCaseModule_CartsUseCaseFactory(module, cartsUseCaseProvider);
  }

  public static CartsUseCase cartsUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.CartsUseCase cartsUseCase) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.cartsUseCase(cartsUseCase));
  }
}
