/*
 * Sets the router and connectivity fields of an MrpMoneySelectPayMethodViewModel. injectMembers
 * reads one value from each held provider and hands it to the matching static helper. The view
 * model factory calls the same helpers directly after construction, so both paths set the same two
 * fields.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodViewModel_MembersInjector implements MembersInjector<MrpMoneySelectPayMethodViewModel> {
  private final Provider<MrpMoneySelectPayMethodRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MrpMoneySelectPayMethodViewModel_MembersInjector(
      Provider<MrpMoneySelectPayMethodRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<MrpMoneySelectPayMethodViewModel> create(
      Provider<MrpMoneySelectPayMethodRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MrpMoneySelectPayMethodViewModel_MembersInjector(routerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(MrpMoneySelectPayMethodViewModel instance) {
    // The router is set before connectivity, and the two providers are queried in that order on
    // every call.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(MrpMoneySelectPayMethodViewModel instance,
      MrpMoneySelectPayMethodRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(MrpMoneySelectPayMethodViewModel instance,
      ConnectivityUseCase connectivity) {
    // Like injectRouter, this is a bare field assignment: the field cannot be private and a null
    // passes through unchecked.
    instance.connectivity = connectivity;
  }
}
