/*
 * Supplies MrpMoneySettingsViewModel objects with four dependencies. get() constructs one with the
 * no-argument constructor and then sets, in order, the MrpMoney use case, customers use case,
 * connectivity use case and router fields through the settings view model members injector. None
 * of the four is available inside the constructor, and each get() call builds a new view model and
 * queries all four providers again.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneySettingsViewModel_Factory implements Factory<MrpMoneySettingsViewModel> {
  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<MrpMoneySettingsRouter> routerProvider;

  /**
   * The four providers are only stored here, and none is queried until get() runs.
   */
  public MrpMoneySettingsViewModel_Factory(Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<MrpMoneySettingsRouter> routerProvider) {
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MrpMoneySettingsViewModel get() {
    MrpMoneySettingsViewModel instance = newInstance();
    // The injection order matches the members injector's injectMembers, so both ways of setting up
    // the view model query the providers in the same sequence.
    MrpMoneySettingsViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    MrpMoneySettingsViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    MrpMoneySettingsViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    MrpMoneySettingsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static MrpMoneySettingsViewModel_Factory create(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<MrpMoneySettingsRouter> routerProvider) {
    return new MrpMoneySettingsViewModel_Factory(mrpMoneyUseCaseProvider, customerUseCaseProvider, connectivityUseCaseProvider, routerProvider);
  }

  /**
   * This skips all four fields, so a view model made only through this call has none of its
   * dependencies set.
   */
  public static MrpMoneySettingsViewModel newInstance() {
    return new MrpMoneySettingsViewModel();
  }
}
