/*
 * Assigns the router, divisionsProvider and connectivity fields of a BagRootViewModel.
 * injectMembers reads one value from each stored provider in that order and passes it to a static
 * helper per field. BagRootViewModel_Factory calls the same helpers after constructing a view
 * model, so both ways of wiring set the same fields.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagRootViewModel_MembersInjector implements MembersInjector<BagRootViewModel> {
  private final Provider<BagRootRouter> routerProvider;

  /**
   * This holds a Provider of CurrentDivisionsProvider: its get() returns the object stored in the
   * view model's divisionsProvider field.
   */
  private final Provider<CurrentDivisionsProvider> divisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BagRootViewModel_MembersInjector(Provider<BagRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.divisionsProvider = divisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<BagRootViewModel> create(Provider<BagRootRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagRootViewModel_MembersInjector(routerProvider, divisionsProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(BagRootViewModel instance) {
    // Calling injectMembers twice requests values again and overwrites all three fields.
    injectRouter(instance, routerProvider.get());
    injectDivisionsProvider(instance, divisionsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(BagRootViewModel instance, BagRootRouter router) {
    instance.router = router;
  }

  public static void injectDivisionsProvider(BagRootViewModel instance,
      CurrentDivisionsProvider divisionsProvider) {
    instance.divisionsProvider = divisionsProvider;
  }

  public static void injectConnectivity(BagRootViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
