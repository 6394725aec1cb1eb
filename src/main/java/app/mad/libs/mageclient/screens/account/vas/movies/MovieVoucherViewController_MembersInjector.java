/*
 * Fills the viewModel field of an already built MovieVoucherViewController with a value from the
 * held MovieVoucherViewModel provider. The controller is not created here, so whoever creates it
 * has to call injectMembers before viewModel is read, or the field stays null.
 */
package app.mad.libs.mageclient.screens.account.vas.movies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieVoucherViewController_MembersInjector implements MembersInjector<MovieVoucherViewController> {
  private final Provider<MovieVoucherViewModel> viewModelProvider;

  public MovieVoucherViewController_MembersInjector(
      Provider<MovieVoucherViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MovieVoucherViewController> create(
      Provider<MovieVoucherViewModel> viewModelProvider) {
    return new MovieVoucherViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MovieVoucherViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MovieVoucherViewController instance,
      MovieVoucherViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
