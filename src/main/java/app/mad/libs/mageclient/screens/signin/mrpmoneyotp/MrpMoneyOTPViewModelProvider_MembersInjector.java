/*
 * Injects four dependencies into an existing MrpMoneyOTPViewModelProvider: the router, the
 * connectivity use case, the MrpMoneyUseCase and the customers use case. The instance form holds
 * one provider per dependency, and injectMembers pulls each value and hands it to the matching
 * static setter. The factory for the same class calls those setters directly after construction.
 * Every setter is a plain field write, so the target fields must stay visible within this package.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyOTPViewModelProvider_MembersInjector implements MembersInjector<MrpMoneyOTPViewModelProvider> {
  private final Provider<MrpMoneyOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public MrpMoneyOTPViewModelProvider_MembersInjector(Provider<MrpMoneyOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  public static MembersInjector<MrpMoneyOTPViewModelProvider> create(
      Provider<MrpMoneyOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new MrpMoneyOTPViewModelProvider_MembersInjector(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider, customerUseCaseProvider);
  }

  @Override
  public void injectMembers(MrpMoneyOTPViewModelProvider instance) {
    // Values are fetched and written one at a time in this order. If a provider throws, the fields
    // set before it keep their new values and the later ones are left as they were.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
  }

  public static void injectRouter(MrpMoneyOTPViewModelProvider instance, MrpMoneyOTPRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(MrpMoneyOTPViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(MrpMoneyOTPViewModelProvider instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * The setters are independent of each other, so a caller may replace one dependency without
   * touching the other three.
   */
  public static void injectCustomerUseCase(MrpMoneyOTPViewModelProvider instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }
}
