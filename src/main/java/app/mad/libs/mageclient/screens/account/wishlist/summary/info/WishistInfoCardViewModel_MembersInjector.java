/*
 * Writes a WishlistUseCase and a Division into the wishlistUseCase and division fields of an
 * existing WishistInfoCardViewModel, either both at once from the held providers through
 * injectMembers or one at a time through the static setters used by
 * WishistInfoCardViewModel_Factory.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary.info;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishistInfoCardViewModel_MembersInjector
    implements MembersInjector<WishistInfoCardViewModel> {
  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<Division> divisionProvider;

  public WishistInfoCardViewModel_MembersInjector(
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider) {
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<WishistInfoCardViewModel> create(
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider) {
    return new WishistInfoCardViewModel_MembersInjector(wishlistUseCaseProvider, divisionProvider);
  }

  @Override
  public void injectMembers(WishistInfoCardViewModel instance) {
    // The use case is fetched and stored before the division; if the division provider throws, the
    // use case is already set.
    injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectWishlistUseCase(
      WishistInfoCardViewModel instance, WishlistUseCase wishlistUseCase) {
    instance.wishlistUseCase = wishlistUseCase;
  }

  public static void injectDivision(
      WishistInfoCardViewModel instance, Division division) {
    // Stored as given, null included; a later call replaces the earlier division.
    instance.division = division;
  }
}
