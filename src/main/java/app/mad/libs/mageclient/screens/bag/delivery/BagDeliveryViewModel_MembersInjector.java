/*
 * Injects eight dependencies into a BagDeliveryViewModel that already exists: a BagDeliveryRouter,
 * the carts, checkout, customers, stores and money use cases, a Division and a connectivity use
 * case. One provider per dependency is kept from construction. injectMembers pulls a value from
 * each provider and routes it through the static setters. BagDeliveryViewModel_Factory also calls
 * these setters directly after building an instance.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDeliveryViewModel_MembersInjector implements MembersInjector<BagDeliveryViewModel> {
  /**
   * Supplies the router; when BagDeliveryRouter_Factory builds that router, it in turn needs a
   * coordinator.
   */
  private final Provider<BagDeliveryRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Only stores references; no provider is called until injectMembers, so the constructor itself
   * cannot throw on a provider's behalf.
   */
  public BagDeliveryViewModel_MembersInjector(
      Provider<BagDeliveryRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.storesUseCaseProvider = storesUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface so callers need not know
   * this concrete class.
   */
  public static MembersInjector<BagDeliveryViewModel> create(
      Provider<BagDeliveryRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagDeliveryViewModel_MembersInjector(
        routerProvider,
        cartsUseCaseProvider,
        checkoutUseCaseProvider,
        customersUseCaseProvider,
        storesUseCaseProvider,
        mrpMoneyUseCaseProvider,
        divisionProvider,
        connectivityProvider);
  }

  /**
   * Every call fetches eight values and overwrites all eight fields; a throwing provider stops the
   * sequence, leaving earlier fields replaced and later ones untouched. Unlike the factory, which
   * drops a half-built instance, here the caller keeps the object, so a partial update stays
   * visible.
   */
  @Override
  public void injectMembers(BagDeliveryViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectStoresUseCase(instance, storesUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each setter writes one non-private field of BagDeliveryViewModel directly with no null check,
   * so passing null clears that dependency.
   */
  public static void injectRouter(
      BagDeliveryViewModel instance, BagDeliveryRouter router) {
    instance.router = router;
  }

  public static void injectCartsUseCase(
      BagDeliveryViewModel instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectCheckoutUseCase(
      BagDeliveryViewModel instance, CheckoutUseCase checkoutUseCase) {
    instance.checkoutUseCase = checkoutUseCase;
  }

  public static void injectCustomersUseCase(
      BagDeliveryViewModel instance, CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectStoresUseCase(
      BagDeliveryViewModel instance, StoresUseCase storesUseCase) {
    instance.storesUseCase = storesUseCase;
  }

  public static void injectMrpMoneyUseCase(
      BagDeliveryViewModel instance, MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * The Division is stored exactly like the use cases: this setter only assigns the reference
   * passed in, with no validation.
   */
  public static void injectDivision(BagDeliveryViewModel instance, Division division) {
    instance.division = division;
  }

  public static void injectConnectivity(
      BagDeliveryViewModel instance, ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
