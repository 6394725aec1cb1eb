/*
 * Produces BagRootInfoCardViewModel objects: get() builds one with the no-argument constructor,
 * then sets its cartsUseCase field from the stored provider using the members injector's static
 * helper.
 */
package app.mad.libs.mageclient.screens.bag.summary.subcart;

import app.mad.libs.domain.usecases.CartsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagRootInfoCardViewModel_Factory implements Factory<BagRootInfoCardViewModel> {
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public BagRootInfoCardViewModel_Factory(Provider<CartsUseCase> cartsUseCaseProvider) {
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  @Override
  public BagRootInfoCardViewModel get() {
    BagRootInfoCardViewModel instance = newInstance();
    // Until this line runs, cartsUseCase is unset, so a view model from newInstance() alone has no
    // cart use case.
    BagRootInfoCardViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    return instance;
  }

  public static BagRootInfoCardViewModel_Factory create(
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new BagRootInfoCardViewModel_Factory(cartsUseCaseProvider);
  }

  public static BagRootInfoCardViewModel newInstance() {
    return new BagRootInfoCardViewModel();
  }
}
