/*
 * Builds BasicMethodProcessingViewModel instances for Dagger: get constructs the object with its
 * no-argument constructor, then fills its router and carts use case fields through the static
 * setters of BasicMethodProcessingViewModel_MembersInjector, so this factory and that injector
 * must stay in step when fields change.
 */
package app.mad.libs.mageclient.screens.bag.processing.basic;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicMethodProcessingViewModel_Factory implements Factory<BasicMethodProcessingViewModel> {
  private final Provider<CheckoutProcessingRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public BasicMethodProcessingViewModel_Factory(Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  @Override
  public BasicMethodProcessingViewModel get() {
    BasicMethodProcessingViewModel instance = newInstance();
    // The router is set before the carts use case, and both are pulled from their providers on
    // every get call, so each view model gets whatever those providers return at that moment.
    BasicMethodProcessingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BasicMethodProcessingViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    return instance;
  }

  public static BasicMethodProcessingViewModel_Factory create(
      Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new BasicMethodProcessingViewModel_Factory(routerProvider, cartsUseCaseProvider);
  }

  public static BasicMethodProcessingViewModel newInstance() {
    return new BasicMethodProcessingViewModel();
  }
}
