/*
 * Assigns the seven dependencies of a BagPaymentViewModel after it has been constructed.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. BagPaymentViewModel_Factory calls the same setters directly, so both paths write the
 * same seven fields in the same order.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagPaymentViewModel_MembersInjector implements MembersInjector<BagPaymentViewModel> {
  private final Provider<BagPaymentRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BagPaymentViewModel_MembersInjector(Provider<BagPaymentRouter> routerProvider,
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

  /**
   * Returns the injector through the MembersInjector interface. The providers are stored here but
   * are not called until injectMembers runs.
   */
  public static MembersInjector<BagPaymentViewModel> create(
      Provider<BagPaymentRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagPaymentViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, checkoutUseCaseProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, divisionProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(BagPaymentViewModel instance) {
    // Every get call happens at injection time, so an unscoped binding hands this instance its own
    // fresh object. Calling injectMembers twice replaces all seven fields.
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // If any provider throws, the fields assigned above stay set and the ones below keep their
    // previous values, because nothing is rolled back.
    injectDivision(instance, divisionProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(BagPaymentViewModel instance, BagPaymentRouter router) {
    // Each setter writes the field directly with no null check, so the view model's fields need at
    // least package visibility for these assignments to compile.
    instance.router = router;
  }

  public static void injectCartsUseCase(BagPaymentViewModel instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectCheckoutUseCase(BagPaymentViewModel instance,
      CheckoutUseCase checkoutUseCase) {
    instance.checkoutUseCase = checkoutUseCase;
  }

  public static void injectCustomersUseCase(BagPaymentViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectMrpMoneyUseCase(BagPaymentViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectDivision(BagPaymentViewModel instance, Division division) {
    // Stores the Division as given. Unlike the other setters, this one carries an entity value
    // rather than a use case or router.
    instance.division = division;
  }

  public static void injectConnectivity(BagPaymentViewModel instance,
      ConnectivityUseCase connectivity) {
    // The parameter is named connectivity although its type is ConnectivityUseCase. It is written
    // to the view model field of the same name.
    instance.connectivity = connectivity;
  }
}
