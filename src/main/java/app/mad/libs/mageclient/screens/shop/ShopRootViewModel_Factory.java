/*
 * Produces ShopRootViewModel objects wired to a ShopRootRouter, a CurrentDivisionsProvider and a
 * ConnectivityUseCase. get() builds the object with its no-argument constructor and then assigns
 * the three fields through ShopRootViewModel_MembersInjector's static setters, in the order
 * router, divisions, connectivity. create() only stores the providers, and nothing is resolved
 * until get() runs.
 */
package app.mad.libs.mageclient.screens.shop;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRootViewModel_Factory implements Factory<ShopRootViewModel> {
  private final Provider<ShopRootRouter> routerProvider;

  /**
   * This is a javax Provider wrapping a CurrentDivisionsProvider, so get() returns that object
   * itself and not any division data.
   */
  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ShopRootViewModel_Factory(Provider<ShopRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ShopRootViewModel get() {
    ShopRootViewModel instance = newInstance();
    ShopRootViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ShopRootViewModel_MembersInjector.injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
    ShopRootViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ShopRootViewModel_Factory create(Provider<ShopRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ShopRootViewModel_Factory(routerProvider, currentDivisionsProvider, connectivityProvider);
  }

  public static ShopRootViewModel newInstance() {
    return new ShopRootViewModel();
  }
}
