/*
 * Sets the cartsUseCase field on an already-built DivisionalCartUseCaseProvider. injectMembers
 * asks the held Provider for one CartsUseCase and hands it to the static injectCartsUseCase, which
 * writes the field directly.
 */
package app.mad.libs.mageclient.service.cart;

import app.mad.libs.domain.usecases.CartsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionalCartUseCaseProvider_MembersInjector implements MembersInjector<DivisionalCartUseCaseProvider> {
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public DivisionalCartUseCaseProvider_MembersInjector(Provider<CartsUseCase> cartsUseCaseProvider) {
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  public static MembersInjector<DivisionalCartUseCaseProvider> create(
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new DivisionalCartUseCaseProvider_MembersInjector(cartsUseCaseProvider);
  }

  @Override
  public void injectMembers(DivisionalCartUseCaseProvider instance) {
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
  }

  /**
   * The field is written by plain assignment, so it must be reachable from this package, and a
   * null argument is stored as is.
   */
  public static void injectCartsUseCase(DivisionalCartUseCaseProvider instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }
}
