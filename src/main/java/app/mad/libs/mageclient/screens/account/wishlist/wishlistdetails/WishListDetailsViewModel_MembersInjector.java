/*
 * Fills the six dependency fields of a WishListDetailsViewModel that was built elsewhere.
 * injectMembers() fetches each dependency from its stored provider, one call per provider, and
 * passes it to the matching static setter. WishListDetailsViewModel_Factory calls those same
 * setters directly, in the same order, with values it fetched itself. Adding a dependency
 * therefore means updating both classes, or one path leaves the new field unset.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListDetailsViewModel_MembersInjector implements MembersInjector<WishListDetailsViewModel> {
  /**
   * Supplies the view model's router; a fresh WishListDetailsRouter comes with its own
   * coordinator.
   */
  private final Provider<WishListDetailsRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ContentUseCase> contentProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Stores the providers without calling them; fetching waits until injectMembers().
   */
  public WishListDetailsViewModel_MembersInjector(Provider<WishListDetailsRouter> routerProvider,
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

  public static MembersInjector<WishListDetailsViewModel> create(
      Provider<WishListDetailsRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ContentUseCase> contentProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new WishListDetailsViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, wishlistUseCaseProvider, divisionProvider, contentProvider, connectivityProvider);
  }

  /**
   * Order is router, carts, wishlist, division, content, connectivity. An exception from a
   * provider leaves the instance partly filled, with the earlier fields already assigned and the
   * later ones untouched. Calling this twice replaces every field with newly fetched values.
   */
  @Override
  public void injectMembers(WishListDetailsViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectContent(instance, contentProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each setter below is a single field write with no null check, so the view model fields must
   * stay visible to this package.
   */
  public static void injectRouter(WishListDetailsViewModel instance,
      WishListDetailsRouter router) {
    instance.router = router;
  }

  public static void injectCartsUseCase(WishListDetailsViewModel instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectWishlistUseCase(WishListDetailsViewModel instance,
      WishlistUseCase wishlistUseCase) {
    instance.wishlistUseCase = wishlistUseCase;
  }

  /**
   * Division is stored as the same value object the provider returned.
   */
  public static void injectDivision(WishListDetailsViewModel instance, Division division) {
    instance.division = division;
  }

  public static void injectContent(WishListDetailsViewModel instance, ContentUseCase content) {
    instance.content = content;
  }

  /**
   * Replaces any connectivity use case set before.
   */
  public static void injectConnectivity(WishListDetailsViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
