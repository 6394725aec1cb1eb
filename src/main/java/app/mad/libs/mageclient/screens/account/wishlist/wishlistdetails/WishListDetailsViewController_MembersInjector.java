/*
 * Sets the viewModel field of a WishListDetailsViewController that already exists, so the
 * controller is built first and injected after. injectMembers() fetches one view model from the
 * stored provider on each call and hands it to the static injectViewModel(), which does the
 * assignment.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListDetailsViewController_MembersInjector implements MembersInjector<WishListDetailsViewController> {
  private final Provider<WishListDetailsViewModel> viewModelProvider;

  public WishListDetailsViewController_MembersInjector(
      Provider<WishListDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WishListDetailsViewController> create(
      Provider<WishListDetailsViewModel> viewModelProvider) {
    return new WishListDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WishListDetailsViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write; calling it again replaces the view model the controller holds.
   */
  public static void injectViewModel(WishListDetailsViewController instance,
      WishListDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
