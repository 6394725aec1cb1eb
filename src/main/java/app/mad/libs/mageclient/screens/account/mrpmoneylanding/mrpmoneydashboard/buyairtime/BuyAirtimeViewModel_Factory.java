/*
 * Builds BuyAirtimeViewModel objects from four providers: the screen's router, ValidationUseCase,
 * MrpMoneyUseCase and ConnectivityUseCase. get() calls the no-argument constructor first. It then
 * assigns the four fields through the static setters of BuyAirtimeViewModel_MembersInjector, in
 * the order router, validation, mrpMoneyUseCase, connectivity. create only wraps the constructor
 * so the factory can be built from outside. Every get() asks each of the four providers exactly
 * once.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeViewModel_Factory implements Factory<BuyAirtimeViewModel> {
  private final Provider<BuyAirtimeRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BuyAirtimeViewModel_Factory(Provider<BuyAirtimeRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public BuyAirtimeViewModel get() {
    // The constructor runs before any dependency is set, so the view model's constructor and field
    // initializers see all four fields unassigned.
    BuyAirtimeViewModel instance = newInstance();
    // If any provider throws, for example on the third field, the instance is dropped unreturned
    // even though its earlier fields were already assigned.
    BuyAirtimeViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BuyAirtimeViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    BuyAirtimeViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // The field order mirrors injectMembers in BuyAirtimeViewModel_MembersInjector. Keep both in
    // step if a field is added, so objects built either way end up with the same fields set.
    BuyAirtimeViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static BuyAirtimeViewModel_Factory create(Provider<BuyAirtimeRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BuyAirtimeViewModel_Factory(routerProvider, validationProvider, mrpMoneyUseCaseProvider, connectivityProvider);
  }

  /**
   * This performs construction alone, with no injection. A caller using it directly must still run
   * the four inject methods or injectMembers.
   */
  public static BuyAirtimeViewModel newInstance() {
    return new BuyAirtimeViewModel();
  }
}
