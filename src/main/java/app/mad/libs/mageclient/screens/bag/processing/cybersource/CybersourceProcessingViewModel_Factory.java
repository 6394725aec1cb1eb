/*
 * Builds CybersourceProcessingViewModel instances for Dagger from five Providers: the checkout
 * processing router and the carts, checkout, MrpMoneyUseCase and customers use cases. get
 * constructs the view model with its no-argument constructor, then assigns each dependency through
 * the static setters of CybersourceProcessingViewModel_MembersInjector, in the same order its
 * injectMembers uses. The factory keeps only providers, so no dependency is resolved until get is
 * called.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CybersourceProcessingViewModel_Factory implements Factory<CybersourceProcessingViewModel> {
  private final Provider<CheckoutProcessingRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * The constructor and create take the providers in the same order, router first and customers
   * use case last; each has a distinct type, so swapping two arguments would not compile.
   */
  public CybersourceProcessingViewModel_Factory(Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  @Override
  public CybersourceProcessingViewModel get() {
    // Each get call makes a new view model and asks every provider again, so two calls give two
    // instances whose dependencies are shared only where the providers return the same object.
    CybersourceProcessingViewModel instance = newInstance();
    CybersourceProcessingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    CybersourceProcessingViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    CybersourceProcessingViewModel_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    CybersourceProcessingViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    CybersourceProcessingViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    return instance;
  }

  public static CybersourceProcessingViewModel_Factory create(
      Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new CybersourceProcessingViewModel_Factory(routerProvider, cartsUseCaseProvider, checkoutUseCaseProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider);
  }

  /**
   * This is plain construction with no dependencies set, so a caller using newInstance alone
   * receives a view model whose five injected fields have not been assigned.
   */
  public static CybersourceProcessingViewModel newInstance() {
    return new CybersourceProcessingViewModel();
  }
}
