/*
 * Sets the router, divisionsProvider and connectivity fields of an existing WishListViewModel.
 * injectMembers pulls one value from each held provider in that order, while the three static
 * inject methods let a caller, such as WishListViewModel_Factory, write a single field with a
 * value it already has.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListViewModel_MembersInjector implements MembersInjector<WishListViewModel> {
  private final Provider<WishListRouter> routerProvider;

  private final Provider<CurrentDivisionsProvider> divisionsProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public WishListViewModel_MembersInjector(
      Provider<WishListRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.divisionsProvider = divisionsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<WishListViewModel> create(
      Provider<WishListRouter> routerProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new WishListViewModel_MembersInjector(
        routerProvider, divisionsProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(WishListViewModel instance) {
    // Order matters only if a provider has side effects; a failure in a later provider leaves the
    // earlier fields already set on the instance.
    injectRouter(instance, routerProvider.get());
    injectDivisionsProvider(instance, divisionsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(
      WishListViewModel instance, WishListRouter router) {
    // Each static setter is a bare field write with no null check, so the target fields must be
    // visible within the package.
    instance.router = router;
  }

  public static void injectDivisionsProvider(
      WishListViewModel instance, CurrentDivisionsProvider divisionsProvider) {
    instance.divisionsProvider = divisionsProvider;
  }

  public static void injectConnectivity(
      WishListViewModel instance, ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
