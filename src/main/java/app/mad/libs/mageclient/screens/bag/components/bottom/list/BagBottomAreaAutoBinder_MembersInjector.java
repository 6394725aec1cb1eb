/*
 * Sets the single CartsUseCase field of an already created BagBottomAreaAutoBinder, taking a value
 * from the provider captured at construction each time injectMembers runs.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.list;

import app.mad.libs.domain.usecases.CartsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagBottomAreaAutoBinder_MembersInjector implements MembersInjector<BagBottomAreaAutoBinder> {
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public BagBottomAreaAutoBinder_MembersInjector(Provider<CartsUseCase> cartsUseCaseProvider) {
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  public static MembersInjector<BagBottomAreaAutoBinder> create(
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new BagBottomAreaAutoBinder_MembersInjector(cartsUseCaseProvider);
  }

  @Override
  public void injectMembers(BagBottomAreaAutoBinder instance) {
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
  }

  /**
   * Direct field assignment with no null check; cartsUseCase must therefore stay non-private
   * within this package.
   */
  public static void injectCartsUseCase(
      BagBottomAreaAutoBinder instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }
}
