/*
 * Builds a WishListViewModel for Dagger: get runs the no-argument constructor, then writes a
 * WishListRouter, a CurrentDivisionsProvider and a ConnectivityUseCase into it through
 * WishListViewModel_MembersInjector, each fetched from its own provider. The three writes are
 * independent of one another, but all happen after the constructor, so the constructor cannot use
 * them.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListViewModel_Factory implements Factory<WishListViewModel> {
  private final Provider<WishListRouter> routerProvider;

  private final Provider<CurrentDivisionsProvider> divisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public WishListViewModel_Factory(
      Provider<WishListRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.divisionsProvider = divisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public WishListViewModel get() {
    // Each provider is asked separately on every get; if one throws, the partly filled instance is
    // not returned.
    WishListViewModel instance = newInstance();
    WishListViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    WishListViewModel_MembersInjector.injectDivisionsProvider(instance, divisionsProvider.get());
    WishListViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; nothing is fetched until get is called.
   */
  public static WishListViewModel_Factory create(
      Provider<WishListRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new WishListViewModel_Factory(routerProvider, divisionsProvider, connectivityProvider);
  }

  /**
   * Proxies {@link WishListViewModel#WishListViewModel()}.
   */
  public static WishListViewModel newInstance() {
    return new WishListViewModel();
  }
}
