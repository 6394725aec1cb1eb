/*
 * Builds a WishistInfoCardViewModel for Dagger. get calls the no-argument constructor, then sets
 * its wishlistUseCase and division fields through WishistInfoCardViewModel_MembersInjector, each
 * value drawn from its own provider, so both fields are set only after construction.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary.info;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishistInfoCardViewModel_Factory implements Factory<WishistInfoCardViewModel> {
  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  /**
   * A Division is requested directly as a dependency, so whichever binding supplies it decides
   * which division each view model is tied to.
   */
  private final Provider<Division> divisionProvider;

  public WishistInfoCardViewModel_Factory(
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider) {
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public WishistInfoCardViewModel get() {
    WishistInfoCardViewModel instance = newInstance();
    WishistInfoCardViewModel_MembersInjector.injectWishlistUseCase(
        instance, wishlistUseCaseProvider.get());
    WishistInfoCardViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static WishistInfoCardViewModel_Factory create(
      Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<Division> divisionProvider) {
    // No values are fetched here; that waits for get.
    return new WishistInfoCardViewModel_Factory(wishlistUseCaseProvider, divisionProvider);
  }

  /** Proxies {@link WishistInfoCardViewModel#WishistInfoCardViewModel()}. */
  public static WishistInfoCardViewModel newInstance() {
    return new WishistInfoCardViewModel();
  }
}
