/*
 * Creates MrpMoneyPayAccountViewModel instances. get() builds a bare view model and then injects
 * four dependencies one by one through the members injector's static setters: router,
 * CartsUseCase, MrpMoneyUseCase and ConnectivityUseCase. Each provider is asked once per call, and
 * each call returns a new view model. Getting the router can in turn build a coordinator, so one
 * get() may reach down to the RouterService.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyPayAccountViewModel_Factory implements Factory<MrpMoneyPayAccountViewModel> {
  /**
   * The router provider is asked first in get().
   */
  private final Provider<MrpMoneyPayAccountRouter> routerProvider;

  /**
   * Supplies the carts use case, injected second.
   */
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  /**
   * Supplies the MrpMoney use case, injected third.
   */
  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  /**
   * Supplies the connectivity use case, injected last.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MrpMoneyPayAccountViewModel_Factory(Provider<MrpMoneyPayAccountRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public MrpMoneyPayAccountViewModel get() {
    MrpMoneyPayAccountViewModel instance = newInstance();
    // The providers are asked in a fixed order. If one throws, the providers after it are never
    // asked and the partly filled view model is dropped; for example, a failure on the carts
    // provider leaves only the router set.
    MrpMoneyPayAccountViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MrpMoneyPayAccountViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    MrpMoneyPayAccountViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // Only after this line are all four fields set, so the instance is returned just below.
    MrpMoneyPayAccountViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor's: router, carts, MrpMoney, connectivity.
   * Swapping two providers of the same type would not be caught by the compiler.
   */
  public static MrpMoneyPayAccountViewModel_Factory create(
      Provider<MrpMoneyPayAccountRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MrpMoneyPayAccountViewModel_Factory(routerProvider, cartsUseCaseProvider, mrpMoneyUseCaseProvider, connectivityProvider);
  }

  /**
   * The no-argument constructor leaves all four dependencies unset; an injector has to fill them
   * before use.
   */
  public static MrpMoneyPayAccountViewModel newInstance() {
    return new MrpMoneyPayAccountViewModel();
  }
}
