/*
 * Builds MrpMoneyOTPViewModel through its five-argument constructor, passing the MrpMoneyOTPParam
 * together with the router, the connectivity use case, the MrpMoneyUseCase and the customers use
 * case. Unlike the coordinator, router and view-model-provider factories, there is no field
 * injection here. Every dependency goes in at construction, so the view model can use them from
 * its constructor on. get() resolves all five providers on each call and returns a new view model
 * each time.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyOTPViewModel_Factory implements Factory<MrpMoneyOTPViewModel> {
  private final Provider<MrpMoneyOTPParam> paramProvider;

  private final Provider<MrpMoneyOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public MrpMoneyOTPViewModel_Factory(Provider<MrpMoneyOTPParam> paramProvider,
      Provider<MrpMoneyOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.paramProvider = paramProvider;
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  @Override
  public MrpMoneyOTPViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order param,
    // router, connectivity, MrpMoneyUseCase, customers. A provider that throws stops the call
    // before the view model is constructed.
    return newInstance(paramProvider.get(), routerProvider.get(), connectivityProvider.get(), mrpMoneyUseCaseProvider.get(), customerUseCaseProvider.get());
  }

  public static MrpMoneyOTPViewModel_Factory create(Provider<MrpMoneyOTPParam> paramProvider,
      Provider<MrpMoneyOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new MrpMoneyOTPViewModel_Factory(paramProvider, routerProvider, connectivityProvider, mrpMoneyUseCaseProvider, customerUseCaseProvider);
  }

  public static MrpMoneyOTPViewModel newInstance(MrpMoneyOTPParam param, MrpMoneyOTPRouter router,
      ConnectivityUseCase connectivity, MrpMoneyUseCase mrpMoneyUseCase,
      CustomersUseCase customerUseCase) {
    return new MrpMoneyOTPViewModel(param, router, connectivity, mrpMoneyUseCase, customerUseCase);
  }
}
