/*
 * Fills in the two dependencies of an MrpMoneyApplyCreditViewModel that has already been built:
 * its router and its ConnectivityUseCase. injectMembers pulls one value from each provider per
 * call and routes each through its own static setter. The view model factory reuses those setters
 * after newInstance, so injection through either route sets the same two fields in the same order.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditViewModel_MembersInjector implements MembersInjector<MrpMoneyApplyCreditViewModel> {
  private final Provider<MrpMoneyApplyCreditRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MrpMoneyApplyCreditViewModel_MembersInjector(
      Provider<MrpMoneyApplyCreditRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditViewModel> create(
      Provider<MrpMoneyApplyCreditRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MrpMoneyApplyCreditViewModel_MembersInjector(routerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditViewModel instance) {
    // The router goes in before connectivity. The same order is kept in the factory, so the
    // providers are asked in a fixed sequence.
    injectRouter(instance, routerProvider.get());
    // If this provider throws, the router field is already set, and the view model is left partly
    // injected.
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(MrpMoneyApplyCreditViewModel instance,
      MrpMoneyApplyCreditRouter router) {
    // The value is stored as passed, with no null check.
    instance.router = router;
  }

  public static void injectConnectivity(MrpMoneyApplyCreditViewModel instance,
      ConnectivityUseCase connectivity) {
    // This is a direct assignment, so the connectivity field must stay reachable from this
    // package.
    instance.connectivity = connectivity;
  }
}
