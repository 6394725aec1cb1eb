/*
 * Assigns the router, currentDivisionsProvider and connectivity fields of an already constructed
 * ShopRootViewModel. injectMembers resolves each of the three held providers once and passes the
 * values to the matching static setters, which are the same setters ShopRootViewModel_Factory
 * calls after construction. Fields are written one at a time, so a provider that throws partway
 * leaves the earlier fields set and the later ones untouched.
 */
package app.mad.libs.mageclient.screens.shop;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRootViewModel_MembersInjector implements MembersInjector<ShopRootViewModel> {
  private final Provider<ShopRootRouter> routerProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ShopRootViewModel_MembersInjector(Provider<ShopRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<ShopRootViewModel> create(
      Provider<ShopRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ShopRootViewModel_MembersInjector(routerProvider, currentDivisionsProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(ShopRootViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * This overwrites any router already on the instance, so injecting twice replaces the value
   * rather than keeping the first.
   */
  public static void injectRouter(ShopRootViewModel instance, ShopRootRouter router) {
    instance.router = router;
  }

  /**
   * The parameter is the CurrentDivisionsProvider object itself, already taken out of its javax
   * Provider, and it is stored without any check.
   */
  public static void injectCurrentDivisionsProvider(ShopRootViewModel instance,
      CurrentDivisionsProvider currentDivisionsProvider) {
    instance.currentDivisionsProvider = currentDivisionsProvider;
  }

  public static void injectConnectivity(ShopRootViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
