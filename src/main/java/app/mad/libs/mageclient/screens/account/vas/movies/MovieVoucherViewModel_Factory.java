/*
 * Creates MovieVoucherViewModel objects with their six collaborators. get() constructs the view
 * model with no arguments, then sets connectivity, mrpMoneyUseCase, customersUseCase,
 * cartsUseCase, router and validation one after another through the static setters of
 * MovieVoucherViewModel_MembersInjector. Each provider is queried once per get() call. create()
 * and the constructor take the same six providers in the same order, and newInstance() gives bare
 * construction with no fields set.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieVoucherViewModel_Factory implements Factory<MovieVoucherViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MovieVoucherRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public MovieVoucherViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MovieVoucherRouter> routerProvider, Provider<ValidationUseCase> validationProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public MovieVoucherViewModel get() {
    // Fields are assigned only after the constructor returns, so none of the six is available
    // inside MovieVoucherViewModel's constructor.
    MovieVoucherViewModel instance = newInstance();
    // If any provider throws, get() stops at that line and the partly filled instance is never
    // returned.
    MovieVoucherViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    MovieVoucherViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    MovieVoucherViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    MovieVoucherViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    MovieVoucherViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MovieVoucherViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  public static MovieVoucherViewModel_Factory create(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MovieVoucherRouter> routerProvider, Provider<ValidationUseCase> validationProvider) {
    // Argument order matches the constructor exactly, and each provider has a distinct type
    // argument, so a mix-up fails to compile.
    return new MovieVoucherViewModel_Factory(connectivityProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider, cartsUseCaseProvider, routerProvider, validationProvider);
  }

  /**
   * Returns a view model with all six fields unset, so callers must inject them before use.
   */
  public static MovieVoucherViewModel newInstance() {
    return new MovieVoucherViewModel();
  }
}
