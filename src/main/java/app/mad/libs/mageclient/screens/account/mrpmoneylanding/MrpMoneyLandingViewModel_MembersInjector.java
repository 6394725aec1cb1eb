/*
 * Fills four fields of a MrpMoneyLandingViewModel that already exists: router, mrpMoneyUseCase,
 * connectivityUseCase and customerUseCase. injectMembers fetches one value from each stored
 * provider and passes it to the matching static setter. MrpMoneyLandingViewModel_Factory calls
 * these same setters after construction, so both paths leave the object in the same state.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyLandingViewModel_MembersInjector implements MembersInjector<MrpMoneyLandingViewModel> {
  private final Provider<MrpMoneyLandingRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  /**
   * Providers are stored rather than their values, so each injectMembers call does fresh lookups
   * instead of reusing objects from an earlier call.
   */
  public MrpMoneyLandingViewModel_MembersInjector(
      Provider<MrpMoneyLandingRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  public static MembersInjector<MrpMoneyLandingViewModel> create(
      Provider<MrpMoneyLandingRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new MrpMoneyLandingViewModel_MembersInjector(routerProvider, mrpMoneyUseCaseProvider, connectivityUseCaseProvider, customerUseCaseProvider);
  }

  @Override
  public void injectMembers(MrpMoneyLandingViewModel instance) {
    // The order matches the factory's get(): router, MrpMoney use case, connectivity, then
    // customers. A provider that throws stops the sequence, leaving the earlier fields set and the
    // later ones holding their previous values.
    injectRouter(instance, routerProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
  }

  /**
   * Each setter assigns directly with no null check, so a null argument is stored as it is.
   */
  public static void injectRouter(MrpMoneyLandingViewModel instance,
      MrpMoneyLandingRouter router) {
    instance.router = router;
  }

  public static void injectMrpMoneyUseCase(MrpMoneyLandingViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectConnectivityUseCase(MrpMoneyLandingViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectCustomerUseCase(MrpMoneyLandingViewModel instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }
}
