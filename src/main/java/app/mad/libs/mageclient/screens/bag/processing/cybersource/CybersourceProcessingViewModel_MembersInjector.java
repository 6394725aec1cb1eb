/*
 * Fills the five dependency fields of an existing CybersourceProcessingViewModel: its router and
 * its carts, checkout, MrpMoneyUseCase and customers use cases. injectMembers reads one value from
 * each stored Provider and passes it to the matching static setter, in the order router, carts,
 * checkout, MrpMoneyUseCase, customers. CybersourceProcessingViewModel_Factory calls the same
 * setters right after constructing a view model, so adding or removing a field means changing both
 * classes.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CybersourceProcessingViewModel_MembersInjector implements MembersInjector<CybersourceProcessingViewModel> {
  private final Provider<CheckoutProcessingRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * The injector holds providers rather than values, so each injectMembers call fetches fresh
   * dependencies from them.
   */
  public CybersourceProcessingViewModel_MembersInjector(
      Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  public static MembersInjector<CybersourceProcessingViewModel> create(
      Provider<CheckoutProcessingRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new CybersourceProcessingViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, checkoutUseCaseProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider);
  }

  @Override
  public void injectMembers(CybersourceProcessingViewModel instance) {
    // Providers are read one after another; if any get call throws, the fields set before it keep
    // their new values and the later ones stay unchanged.
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  /**
   * Each setter is a direct field write with no null check, so the target field must be
   * non-private and in this package.
   */
  public static void injectRouter(CybersourceProcessingViewModel instance,
      CheckoutProcessingRouter router) {
    instance.router = router;
  }

  public static void injectCartsUseCase(CybersourceProcessingViewModel instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectCheckoutUseCase(CybersourceProcessingViewModel instance,
      CheckoutUseCase checkoutUseCase) {
    instance.checkoutUseCase = checkoutUseCase;
  }

  public static void injectMrpMoneyUseCase(CybersourceProcessingViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectCustomersUseCase(CybersourceProcessingViewModel instance,
      CustomersUseCase customersUseCase) {
    // This is the last of the five setters, and injectMembers calls it after all the others.
    instance.customersUseCase = customersUseCase;
  }
}
