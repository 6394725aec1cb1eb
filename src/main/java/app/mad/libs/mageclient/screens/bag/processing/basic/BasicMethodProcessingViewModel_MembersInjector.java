/*
 * Assigns the router and carts use case fields of an existing BasicMethodProcessingViewModel.
 * injectMembers pulls one value from each stored Provider and hands it to the matching static
 * setter; BasicMethodProcessingViewModel_Factory reuses the same setters, creating the instance
 * first and then calling them in the same order.
 */
package app.mad.libs.mageclient.screens.bag.processing.basic;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicMethodProcessingViewModel_MembersInjector implements MembersInjector<BasicMethodProcessingViewModel> {
  private final Provider<CheckoutProcessingRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public BasicMethodProcessingViewModel_MembersInjector(
      Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  public static MembersInjector<BasicMethodProcessingViewModel> create(
      Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new BasicMethodProcessingViewModel_MembersInjector(routerProvider, cartsUseCaseProvider);
  }

  @Override
  public void injectMembers(BasicMethodProcessingViewModel instance) {
    // Each call to injectMembers asks the providers again, so injecting the same instance twice
    // overwrites both fields with whatever the providers return then.
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
  }

  public static void injectRouter(BasicMethodProcessingViewModel instance,
      CheckoutProcessingRouter router) {
    instance.router = router;
  }

  public static void injectCartsUseCase(BasicMethodProcessingViewModel instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }
}
