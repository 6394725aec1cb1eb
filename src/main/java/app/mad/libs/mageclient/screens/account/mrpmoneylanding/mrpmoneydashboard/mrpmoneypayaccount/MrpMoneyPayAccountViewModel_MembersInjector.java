/*
 * Fills the four dependencies of a MrpMoneyPayAccountViewModel that has already been built: its
 * router, CartsUseCase, MrpMoneyUseCase and ConnectivityUseCase. injectMembers takes one value
 * from each provider per call and routes each through its own static setter. The view model
 * factory calls the same setters in the same order after newInstance, so both routes give
 * identical results. Each setter is a single field assignment, so the order matters only for when
 * each provider is asked.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyPayAccountViewModel_MembersInjector implements MembersInjector<MrpMoneyPayAccountViewModel> {
  private final Provider<MrpMoneyPayAccountRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MrpMoneyPayAccountViewModel_MembersInjector(
      Provider<MrpMoneyPayAccountRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<MrpMoneyPayAccountViewModel> create(
      Provider<MrpMoneyPayAccountRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MrpMoneyPayAccountViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, mrpMoneyUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(MrpMoneyPayAccountViewModel instance) {
    // The router comes first, then carts, MrpMoney and connectivity, matching the order used in
    // the factory.
    injectRouter(instance, routerProvider.get());
    // If any provider from here on throws, the fields set above stay set and the view model is
    // left partly injected.
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // A second call to injectMembers repeats all four lookups and overwrites every field with the
    // providers' new values.
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(MrpMoneyPayAccountViewModel instance,
      MrpMoneyPayAccountRouter router) {
    // The router is stored as passed, with no null check.
    instance.router = router;
  }

  public static void injectCartsUseCase(MrpMoneyPayAccountViewModel instance,
      CartsUseCase cartsUseCase) {
    // This is a direct assignment, so the cartsUseCase field must stay reachable from this
    // package.
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectMrpMoneyUseCase(MrpMoneyPayAccountViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    // This writes the MrpMoney use case directly; a null argument would be stored unchanged.
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectConnectivity(MrpMoneyPayAccountViewModel instance,
      ConnectivityUseCase connectivity) {
    // Last of the four setters. The field must stay non-private for this assignment to compile.
    instance.connectivity = connectivity;
  }
}
