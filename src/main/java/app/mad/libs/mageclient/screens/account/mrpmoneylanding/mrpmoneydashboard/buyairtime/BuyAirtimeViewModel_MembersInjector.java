/*
 * Assigns the router, validation, mrpMoneyUseCase and connectivity fields of a BuyAirtimeViewModel
 * that already exists. injectMembers reads each value from its held provider and applies all four
 * in a fixed order. The four static setters let BuyAirtimeViewModel_Factory apply the same fields,
 * in the same order, to an instance it has just constructed.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeViewModel_MembersInjector implements MembersInjector<BuyAirtimeViewModel> {
  private final Provider<BuyAirtimeRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BuyAirtimeViewModel_MembersInjector(Provider<BuyAirtimeRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<BuyAirtimeViewModel> create(Provider<BuyAirtimeRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BuyAirtimeViewModel_MembersInjector(routerProvider, validationProvider, mrpMoneyUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeViewModel instance) {
    // The order is router, validation, mrpMoneyUseCase, connectivity. If a provider throws midway,
    // the fields before it stay assigned and the ones after it keep their earlier values.
    injectRouter(instance, routerProvider.get());
    // Each provider is called once per injectMembers call, so injecting the same view model twice
    // replaces every field with fresh provider output.
    injectValidation(instance, validationProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(BuyAirtimeViewModel instance, BuyAirtimeRouter router) {
    // This is a direct write with no null check. The router field must be reachable from this
    // package, because the injector and the view model share it.
    instance.router = router;
  }

  public static void injectValidation(BuyAirtimeViewModel instance, ValidationUseCase validation) {
    // The validation field is assigned the same way as the router. Whatever the caller passes,
    // null included, is stored.
    instance.validation = validation;
  }

  public static void injectMrpMoneyUseCase(BuyAirtimeViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    // The argument's MrpMoneyUseCase goes into the view model's mrpMoneyUseCase field unchanged.
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectConnectivity(BuyAirtimeViewModel instance,
      ConnectivityUseCase connectivity) {
    // connectivity is assigned last in both injectMembers and the factory's get(), so any code
    // that runs between these setters would see it still unassigned.
    instance.connectivity = connectivity;
  }
}
