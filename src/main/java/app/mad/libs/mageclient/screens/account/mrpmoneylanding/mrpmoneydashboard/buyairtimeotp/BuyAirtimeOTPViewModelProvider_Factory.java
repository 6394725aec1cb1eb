/*
 * Builds BuyAirtimeOTPViewModelProvider objects from three providers: the OTP router,
 * ConnectivityUseCase and MrpMoneyUseCase. get() constructs with no arguments. It then sets
 * router, connectivity and mrpMoneyUseCase, in that order, through
 * BuyAirtimeOTPViewModelProvider_MembersInjector's static setters. Each get() asks every one of
 * the three providers exactly once.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeOTPViewModelProvider_Factory implements Factory<BuyAirtimeOTPViewModelProvider> {
  private final Provider<BuyAirtimeOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public BuyAirtimeOTPViewModelProvider_Factory(Provider<BuyAirtimeOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public BuyAirtimeOTPViewModelProvider get() {
    // No dependency is available while the constructor runs. All three fields are assigned only
    // after it returns.
    BuyAirtimeOTPViewModelProvider instance = newInstance();
    // If a later provider throws, the partly filled instance is dropped, because it is returned
    // only after all three assignments.
    BuyAirtimeOTPViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    BuyAirtimeOTPViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // This order, with connectivity before mrpMoneyUseCase, is the reverse of
    // BuyAirtimeViewModel_Factory. It matches injectMembers in
    // BuyAirtimeOTPViewModelProvider_MembersInjector, so keep the two in step.
    BuyAirtimeOTPViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    return instance;
  }

  public static BuyAirtimeOTPViewModelProvider_Factory create(
      Provider<BuyAirtimeOTPRouter> routerProvider, Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new BuyAirtimeOTPViewModelProvider_Factory(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider);
  }

  /**
   * This only constructs, leaving every injected field unassigned until the inject methods run.
   */
  public static BuyAirtimeOTPViewModelProvider newInstance() {
    return new BuyAirtimeOTPViewModelProvider();
  }
}
