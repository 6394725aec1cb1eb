/*
 * Creates MrpMoneyApplyCreditViewModel instances. get() builds a bare view model, then fills in
 * its router and its ConnectivityUseCase one after the other through the members injector's static
 * setters. Each get() asks both providers once and returns a new view model. Getting the router in
 * turn makes the provider build or fetch a coordinator, so one call can reach down the whole
 * chain.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditViewModel_Factory implements Factory<MrpMoneyApplyCreditViewModel> {
  /**
   * Supplies the router that is injected first in get().
   */
  private final Provider<MrpMoneyApplyCreditRouter> routerProvider;

  /**
   * Supplies the connectivity use case that is injected second.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MrpMoneyApplyCreditViewModel_Factory(Provider<MrpMoneyApplyCreditRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public MrpMoneyApplyCreditViewModel get() {
    MrpMoneyApplyCreditViewModel instance = newInstance();
    // The router is fetched before connectivity. If the router provider throws, the connectivity
    // provider is never asked and the half-built view model is dropped.
    MrpMoneyApplyCreditViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // Once this line runs, both fields are set and the view model can be handed out.
    MrpMoneyApplyCreditViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static MrpMoneyApplyCreditViewModel_Factory create(
      Provider<MrpMoneyApplyCreditRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MrpMoneyApplyCreditViewModel_Factory(routerProvider, connectivityProvider);
  }

  public static MrpMoneyApplyCreditViewModel newInstance() {
    return new MrpMoneyApplyCreditViewModel();
  }
}
