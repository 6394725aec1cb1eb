/*
 * Creates BagPaymentViewModel instances with all seven dependencies set. The factory keeps one
 * provider per dependency. get builds an empty view model through newInstance, then fills each
 * field through the static setters of BagPaymentViewModel_MembersInjector, in the same order as
 * that class's injectMembers. The router comes from a BagPaymentRouter provider, so a single get
 * call can also cause a router and its coordinator to be built, depending on how those bindings
 * are scoped.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagPaymentViewModel_Factory implements Factory<BagPaymentViewModel> {
  private final Provider<BagPaymentRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  /**
   * This is the only dependency here that is a domain entity rather than a use case or router.
   */
  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BagPaymentViewModel_Factory(Provider<BagPaymentRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public BagPaymentViewModel get() {
    // The constructor takes no arguments, so the view model exists with all seven injected fields
    // null until the calls below complete; code that reads them during construction would see them
    // unset.
    BagPaymentViewModel instance = newInstance();
    // Each provider is queried once per get, in this fixed order. If a provider throws, the partly
    // filled instance is never returned.
    BagPaymentViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BagPaymentViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    BagPaymentViewModel_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    BagPaymentViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    BagPaymentViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    BagPaymentViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    BagPaymentViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the seven providers without calling any of them; values are
   * fetched only when get runs.
   */
  public static BagPaymentViewModel_Factory create(Provider<BagPaymentRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagPaymentViewModel_Factory(routerProvider, cartsUseCaseProvider, checkoutUseCaseProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, divisionProvider, connectivityProvider);
  }

  public static BagPaymentViewModel newInstance() {
    return new BagPaymentViewModel();
  }
}
