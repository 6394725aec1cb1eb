/*
 * Builds MrpMoneyApplyCreditDetailsViewModel objects in two stages. The no-argument constructor
 * runs first, and then five fields are set one after another through the view model's members
 * injector. Because the fields are filled after construction, the router, connectivity,
 * validation, customers and MrpMoney use cases are not available inside the constructor. create()
 * binds the five providers into a factory, and newInstance() returns an empty view model for
 * callers that set the fields themselves.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsViewModel_Factory
    implements Factory<MrpMoneyApplyCreditDetailsViewModel> {
  private final Provider<MrpMoneyApplyCreditDetailsRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public MrpMoneyApplyCreditDetailsViewModel_Factory(
      Provider<MrpMoneyApplyCreditDetailsRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.validationProvider = validationProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public MrpMoneyApplyCreditDetailsViewModel get() {
    // Construction must come before the inject calls, because each static inject method writes to
    // an instance that already exists.
    MrpMoneyApplyCreditDetailsViewModel instance = newInstance();
    // The five fields are set in the same order as in the members injector's injectMembers, with
    // the router first and the MrpMoney use case last. Each provider is asked once per get().
    MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    return instance;
  }

  public static MrpMoneyApplyCreditDetailsViewModel_Factory create(
      Provider<MrpMoneyApplyCreditDetailsRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new MrpMoneyApplyCreditDetailsViewModel_Factory(routerProvider, connectivityProvider, validationProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider);
  }

  /**
   * Returns a view model with all five fields unset; get() is the path that fills them.
   */
  public static MrpMoneyApplyCreditDetailsViewModel newInstance() {
    return new MrpMoneyApplyCreditDetailsViewModel();
  }
}
