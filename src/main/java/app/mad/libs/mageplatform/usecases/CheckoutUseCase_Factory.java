/*
 * Supplies CheckoutUseCase objects to Dagger from five Providers: the domain CartsUseCase and the
 * cart, customers, MrpMoney and stores repositories. The factory keeps only the Providers. get()
 * resolves them when it runs, in constructor order, and passes the results to newInstance, which
 * builds a new CheckoutUseCase on every call.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.cart.CartRepository;
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository;
import app.mad.libs.mageplatform.repositories.stores.StoresRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutUseCase_Factory implements Factory<CheckoutUseCase> {
  /**
   * The full package name selects the domain CartsUseCase rather than the CartsUseCase class in
   * this package, which CartsUseCase_Factory builds; the two are different types.
   */
  private final Provider<app.mad.libs.domain.usecases.CartsUseCase> cartsUseCaseProvider;

  private final Provider<CartRepository> cartRepoProvider;

  private final Provider<CustomersRepository> customersRepositoryProvider;

  private final Provider<MrpMoneyRepository> mrpMoneyUseRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public CheckoutUseCase_Factory(
      Provider<app.mad.libs.domain.usecases.CartsUseCase> cartsUseCaseProvider,
      Provider<CartRepository> cartRepoProvider,
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyRepository> mrpMoneyUseRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.cartRepoProvider = cartRepoProvider;
    this.customersRepositoryProvider = customersRepositoryProvider;
    this.mrpMoneyUseRepositoryProvider = mrpMoneyUseRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public CheckoutUseCase get() {
    // Because every dependency is fetched per call, a CheckoutUseCase built later may receive
    // different repository objects than an earlier one unless the bindings themselves are scoped.
    return newInstance(cartsUseCaseProvider.get(), cartRepoProvider.get(), customersRepositoryProvider.get(), mrpMoneyUseRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  public static CheckoutUseCase_Factory create(
      Provider<app.mad.libs.domain.usecases.CartsUseCase> cartsUseCaseProvider,
      Provider<CartRepository> cartRepoProvider,
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyRepository> mrpMoneyUseRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new CheckoutUseCase_Factory(cartsUseCaseProvider, cartRepoProvider, customersRepositoryProvider, mrpMoneyUseRepositoryProvider, storesRepositoryProvider);
  }

  /**
   * Some parameter names end in Provider yet hold plain resolved objects, not javax.inject
   * Providers; the types decide what is passed.
   */
  public static CheckoutUseCase newInstance(app.mad.libs.domain.usecases.CartsUseCase cartsUseCase,
      CartRepository cartRepositoryProvider, CustomersRepository customersRepository,
      MrpMoneyRepository mrpMoneyUseRepository, StoresRepository storesRepositoryProvider) {
    return new CheckoutUseCase(cartsUseCase, cartRepositoryProvider, customersRepository, mrpMoneyUseRepository, storesRepositoryProvider);
  }
}
