/*
 * Builds BuyAirtimeOTPViewModel objects by taking one value from each of four providers and
 * passing them to the view model's constructor, so every dependency is present from construction
 * on rather than set through fields later. get() asks each provider again on every call, so
 * whether instances are shared depends on how those providers are scoped, not on this class.
 * create() wraps a set of providers in a new factory, while newInstance() lets a caller that
 * already holds the four values build the view model directly.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeOTPViewModel_Factory
    implements Factory<BuyAirtimeOTPViewModel> {
  private final Provider<BuyAirtimeOTPParam> paramProvider;

  private final Provider<BuyAirtimeOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public BuyAirtimeOTPViewModel_Factory(Provider<BuyAirtimeOTPParam> paramProvider,
      Provider<BuyAirtimeOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.paramProvider = paramProvider;
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public BuyAirtimeOTPViewModel get() {
    // The providers are read in the order param, router, connectivity, use case, which matches the
    // parameter order of newInstance.
    return newInstance(paramProvider.get(), routerProvider.get(), connectivityProvider.get(), mrpMoneyUseCaseProvider.get());
  }

  public static BuyAirtimeOTPViewModel_Factory create(Provider<BuyAirtimeOTPParam> paramProvider,
      Provider<BuyAirtimeOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new BuyAirtimeOTPViewModel_Factory(paramProvider, routerProvider, connectivityProvider, mrpMoneyUseCaseProvider);
  }

  public static BuyAirtimeOTPViewModel newInstance(BuyAirtimeOTPParam param,
      BuyAirtimeOTPRouter router, ConnectivityUseCase connectivity,
      MrpMoneyUseCase mrpMoneyUseCase) {
    return new BuyAirtimeOTPViewModel(param, router, connectivity, mrpMoneyUseCase);
  }
}
