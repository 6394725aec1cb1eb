/*
 * Supplies MrpMoneySelectPayMethodViewModel objects. get() creates one with the no-argument
 * constructor and then sets its router and connectivity fields from two providers through the view
 * model's members injector helpers. Both fields are still unset while the constructor runs, so the
 * view model can use them only after get() returns.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodViewModel_Factory implements Factory<MrpMoneySelectPayMethodViewModel> {
  private final Provider<MrpMoneySelectPayMethodRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MrpMoneySelectPayMethodViewModel_Factory(
      Provider<MrpMoneySelectPayMethodRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public MrpMoneySelectPayMethodViewModel get() {
    MrpMoneySelectPayMethodViewModel instance = newInstance();
    // The router is set first, then connectivity, and each provider is queried once per get() call
    // in that order.
    MrpMoneySelectPayMethodViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MrpMoneySelectPayMethodViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static MrpMoneySelectPayMethodViewModel_Factory create(
      Provider<MrpMoneySelectPayMethodRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MrpMoneySelectPayMethodViewModel_Factory(routerProvider, connectivityProvider);
  }

  /**
   * get() uses this, and it can also be called alone, in which case neither field is set.
   */
  public static MrpMoneySelectPayMethodViewModel newInstance() {
    return new MrpMoneySelectPayMethodViewModel();
  }
}
