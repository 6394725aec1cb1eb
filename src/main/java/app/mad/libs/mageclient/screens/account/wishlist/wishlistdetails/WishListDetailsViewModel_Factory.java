/*
 * Builds WishListDetailsViewModel objects by constructing an empty view model and then setting six
 * dependencies on it: the router, the carts, wishlist, content and connectivity use cases, and a
 * Division value. Each dependency comes from its own provider, and get() calls every provider once
 * per view model. The values are written through the static setters of
 * WishListDetailsViewModel_MembersInjector, so the field assignments live in one place.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListDetailsViewModel_Factory implements Factory<WishListDetailsViewModel> {
  /**
   * When this is a WishListDetailsRouter_Factory, each view model gets a freshly built router,
   * which in turn holds a coordinator.
   */
  private final Provider<WishListDetailsRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  /**
   * Unlike the others, this supplies an entity value rather than a use case; it is copied into the
   * view model's division field as received.
   */
  private final Provider<Division> divisionProvider;

  private final Provider<ContentUseCase> contentProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Holds the providers only; no dependency is fetched until get() runs.
   */
  public WishListDetailsViewModel_Factory(Provider<WishListDetailsRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ContentUseCase> contentProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.contentProvider = contentProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * The six fields are set in a fixed order: router, carts, wishlist, division, content,
   * connectivity. If any provider throws, the fields before it are already set, the rest are not,
   * and the half-filled view model is dropped because nothing is returned.
   */
  @Override
  public WishListDetailsViewModel get() {
    WishListDetailsViewModel instance = newInstance();
    WishListDetailsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    WishListDetailsViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    WishListDetailsViewModel_MembersInjector.injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    WishListDetailsViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    WishListDetailsViewModel_MembersInjector.injectContent(instance, contentProvider.get());
    WishListDetailsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // Fields are set after construction, so the view model's constructor cannot use any of them.
    return instance;
  }

  public static WishListDetailsViewModel_Factory create(Provider<WishListDetailsRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ContentUseCase> contentProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new WishListDetailsViewModel_Factory(routerProvider, cartsUseCaseProvider, wishlistUseCaseProvider, divisionProvider, contentProvider, connectivityProvider);
  }

  /**
   * Returns a view model whose six dependencies are not set here; code that uses it directly must
   * inject them itself.
   */
  public static WishListDetailsViewModel newInstance() {
    return new WishListDetailsViewModel();
  }
}
