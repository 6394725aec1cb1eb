/*
 * Assigns the router, connectivity and mrpMoneyUseCase fields of an existing
 * BuyAirtimeOTPViewModelProvider. injectMembers reads each value from its held provider and
 * applies them in that fixed order. The three static setters are also what
 * BuyAirtimeOTPViewModelProvider_Factory calls on a newly constructed instance, so both paths fill
 * the same fields the same way.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeOTPViewModelProvider_MembersInjector implements MembersInjector<BuyAirtimeOTPViewModelProvider> {
  private final Provider<BuyAirtimeOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public BuyAirtimeOTPViewModelProvider_MembersInjector(
      Provider<BuyAirtimeOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  public static MembersInjector<BuyAirtimeOTPViewModelProvider> create(
      Provider<BuyAirtimeOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new BuyAirtimeOTPViewModelProvider_MembersInjector(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeOTPViewModelProvider instance) {
    // The order is router, connectivity, mrpMoneyUseCase. A provider that throws leaves the
    // earlier fields assigned and the later ones untouched.
    injectRouter(instance, routerProvider.get());
    // Every call fetches fresh values from all three providers, so injecting twice replaces each
    // field.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
  }

  public static void injectRouter(BuyAirtimeOTPViewModelProvider instance,
      BuyAirtimeOTPRouter router) {
    // This is a direct assignment with no null check. The router field must be visible from this
    // package.
    instance.router = router;
  }

  public static void injectConnectivity(BuyAirtimeOTPViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    // The ConnectivityUseCase argument is stored in the connectivity field exactly as passed, null
    // included.
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(BuyAirtimeOTPViewModelProvider instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    // mrpMoneyUseCase is the last field set by both injectMembers and the factory, so it is the
    // last dependency to become available on the instance.
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }
}
