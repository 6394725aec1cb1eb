/*
 * Sets the cartsUseCase field on a BagRootInfoCardViewModel that already exists. injectMembers
 * fetches a CartsUseCase from the provider and forwards it to injectCartsUseCase, the same static
 * method BagRootInfoCardViewModel_Factory calls after building a view model.
 */
package app.mad.libs.mageclient.screens.bag.summary.subcart;

import app.mad.libs.domain.usecases.CartsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagRootInfoCardViewModel_MembersInjector implements MembersInjector<BagRootInfoCardViewModel> {
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public BagRootInfoCardViewModel_MembersInjector(Provider<CartsUseCase> cartsUseCaseProvider) {
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  public static MembersInjector<BagRootInfoCardViewModel> create(
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new BagRootInfoCardViewModel_MembersInjector(cartsUseCaseProvider);
  }

  @Override
  public void injectMembers(BagRootInfoCardViewModel instance) {
    // Each call fetches again from the provider and replaces whatever use case was set before.
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
  }

  public static void injectCartsUseCase(BagRootInfoCardViewModel instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }
}
