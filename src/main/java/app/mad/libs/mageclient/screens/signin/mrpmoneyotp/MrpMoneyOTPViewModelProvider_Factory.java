/*
 * Creates MrpMoneyOTPViewModelProvider objects by calling the no-argument constructor and then
 * setting four fields: router, connectivity, mrpMoneyUseCase and customerUseCase. The four
 * providers are held from construction. Each get() reads every provider once, in the fixed order
 * router, connectivity, MrpMoneyUseCase, customers, and stores the results through the static
 * setters of MrpMoneyOTPViewModelProvider_MembersInjector. Unlike the view model's own factory, no
 * MrpMoneyOTPParam is supplied here.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyOTPViewModelProvider_Factory implements Factory<MrpMoneyOTPViewModelProvider> {
  private final Provider<MrpMoneyOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public MrpMoneyOTPViewModelProvider_Factory(Provider<MrpMoneyOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  @Override
  public MrpMoneyOTPViewModelProvider get() {
    // The constructor runs before any field is set, so it cannot use the injected dependencies.
    MrpMoneyOTPViewModelProvider instance = newInstance();
    MrpMoneyOTPViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    MrpMoneyOTPViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    MrpMoneyOTPViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    MrpMoneyOTPViewModelProvider_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers without calling them; nothing is resolved until get() runs.
   */
  public static MrpMoneyOTPViewModelProvider_Factory create(
      Provider<MrpMoneyOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new MrpMoneyOTPViewModelProvider_Factory(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider, customerUseCaseProvider);
  }

  public static MrpMoneyOTPViewModelProvider newInstance() {
    return new MrpMoneyOTPViewModelProvider();
  }
}
