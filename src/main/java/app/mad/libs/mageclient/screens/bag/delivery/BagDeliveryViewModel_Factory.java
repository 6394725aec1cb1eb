/*
 * Builds BagDeliveryViewModel objects: newInstance runs the no-argument constructor, then get sets
 * eight dependencies one by one through the static setters of
 * BagDeliveryViewModel_MembersInjector. The dependencies include a router, several use cases and a
 * Division. Because this wiring happens after construction, the BagDeliveryViewModel constructor
 * cannot rely on any of these fields. The providers are captured once and queried again on every
 * get call.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDeliveryViewModel_Factory implements Factory<BagDeliveryViewModel> {
  private final Provider<BagDeliveryRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  /**
   * The Division comes from a provider like the use cases, so which Division a view model receives
   * is decided by that provider's binding, not here.
   */
  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Parameter order must match create and the field assignments; the eight provider types all
   * differ, so swapped arguments fail to compile.
   */
  public BagDeliveryViewModel_Factory(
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
   * Each call builds a separate view model and makes eight provider calls in declaration order; if
   * one throws, the partly filled instance is dropped rather than returned.
   */
  @Override
  public BagDeliveryViewModel get() {
    BagDeliveryViewModel instance = newInstance();
    BagDeliveryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BagDeliveryViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    BagDeliveryViewModel_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    BagDeliveryViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    BagDeliveryViewModel_MembersInjector.injectStoresUseCase(instance, storesUseCaseProvider.get());
    BagDeliveryViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    BagDeliveryViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    BagDeliveryViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor, taking the same eight providers in the same order.
   */
  public static BagDeliveryViewModel_Factory create(
      Provider<BagDeliveryRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagDeliveryViewModel_Factory(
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
   * Skips injection entirely, so a caller using it directly gets a view model whose eight
   * dependency fields this method does not set.
   */
  public static BagDeliveryViewModel newInstance() {
    return new BagDeliveryViewModel();
  }
}
