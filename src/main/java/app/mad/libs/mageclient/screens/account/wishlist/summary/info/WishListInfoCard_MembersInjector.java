/*
 * Sets the viewModel field of an already created WishListInfoCard to a WishistInfoCardViewModel,
 * taken from the held provider in injectMembers or passed in by the caller to injectViewModel.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary.info;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListInfoCard_MembersInjector implements MembersInjector<WishListInfoCard> {
  private final Provider<WishistInfoCardViewModel> viewModelProvider;

  public WishListInfoCard_MembersInjector(
      Provider<WishistInfoCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WishListInfoCard> create(
      Provider<WishistInfoCardViewModel> viewModelProvider) {
    return new WishListInfoCard_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WishListInfoCard instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      WishListInfoCard instance, WishistInfoCardViewModel viewModel) {
    // Overwrites any earlier value; calling injectMembers twice asks the provider twice and keeps
    // the second result.
    instance.viewModel = viewModel;
  }
}
