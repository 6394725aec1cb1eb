/*
 * Fills the viewModel field of an already created WishListViewController, using the held provider
 * in injectMembers or a caller-supplied value in injectViewModel; until either runs, the field
 * keeps its default.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListViewController_MembersInjector
    implements MembersInjector<WishListViewController> {
  private final Provider<WishListViewModel> viewModelProvider;

  public WishListViewController_MembersInjector(Provider<WishListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WishListViewController> create(
      Provider<WishListViewModel> viewModelProvider) {
    return new WishListViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WishListViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      WishListViewController instance, WishListViewModel viewModel) {
    // Stored as given with no null check; the field must not be private for this write to compile.
    instance.viewModel = viewModel;
  }
}
