/*
 * Builds MrpMoneyLandingViewModel objects with four dependencies set: a router, a MrpMoney use
 * case, a connectivity use case and a customers use case. get() constructs the view model with no
 * arguments. It then writes each field through the matching static setter of
 * MrpMoneyLandingViewModel_MembersInjector, reading each provider exactly once per call.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyLandingViewModel_Factory implements Factory<MrpMoneyLandingViewModel> {
  private final Provider<MrpMoneyLandingRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public MrpMoneyLandingViewModel_Factory(Provider<MrpMoneyLandingRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  @Override
  public MrpMoneyLandingViewModel get() {
    MrpMoneyLandingViewModel instance = newInstance();
    // Fields are set in a fixed order, router first and customer use case last. If any provider
    // throws, the exception leaves get() and the partly filled instance is dropped, so a caller of
    // get() never receives a view model with only some fields set.
    MrpMoneyLandingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MrpMoneyLandingViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    MrpMoneyLandingViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    MrpMoneyLandingViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    return instance;
  }

  public static MrpMoneyLandingViewModel_Factory create(
      Provider<MrpMoneyLandingRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new MrpMoneyLandingViewModel_Factory(routerProvider, mrpMoneyUseCaseProvider, connectivityUseCaseProvider, customerUseCaseProvider);
  }

  /**
   * Returns the object with all four fields unset; only get() fills them.
   */
  public static MrpMoneyLandingViewModel newInstance() {
    return new MrpMoneyLandingViewModel();
  }
}
