/*
 * Sets the six injected fields of an existing MovieVoucherViewModel. injectMembers pulls one value
 * from each stored provider and assigns them in a fixed order, connectivity first and validation
 * last. The per-field static setters make the same assignments with caller-supplied values, and
 * MovieVoucherViewModel_Factory calls them in that same order right after construction. The
 * setters write straight into the view model's fields, so those fields have to be visible to this
 * package.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieVoucherViewModel_MembersInjector implements MembersInjector<MovieVoucherViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MovieVoucherRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  /**
   * Holds providers rather than values, so each injectMembers call asks them again instead of
   * reusing a result cached here.
   */
  public MovieVoucherViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider,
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

  public static MembersInjector<MovieVoucherViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MovieVoucherRouter> routerProvider, Provider<ValidationUseCase> validationProvider) {
    return new MovieVoucherViewModel_MembersInjector(connectivityProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider, cartsUseCaseProvider, routerProvider, validationProvider);
  }

  @Override
  public void injectMembers(MovieVoucherViewModel instance) {
    // Each provider.get() runs just before its own assignment. If a provider throws, the earlier
    // fields stay set on this instance and the later ones are left untouched.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    // The router here is a MovieVoucherRouter, the same type that MovieVoucherRouter_Factory
    // produces.
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  /**
   * Neither argument is checked for null: a null instance fails with a NullPointerException at the
   * assignment, and a null connectivity is stored.
   */
  public static void injectConnectivity(MovieVoucherViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(MovieVoucherViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectCustomersUseCase(MovieVoucherViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectCartsUseCase(MovieVoucherViewModel instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectRouter(MovieVoucherViewModel instance, MovieVoucherRouter router) {
    instance.router = router;
  }

  public static void injectValidation(MovieVoucherViewModel instance, ValidationUseCase validation) {
    instance.validation = validation;
  }
}
