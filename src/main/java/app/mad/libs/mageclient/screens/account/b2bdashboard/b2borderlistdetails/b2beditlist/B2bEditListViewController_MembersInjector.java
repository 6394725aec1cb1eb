/*
 * Fills the viewModelProvider field of a B2bEditListViewController that something else has
 * created. No factory appears here, so the controller must already exist before it is passed to
 * injectMembers. The injected value is a B2bEditListViewModelProvider, the nested type of
 * B2bEditListViewModel, not the view model itself.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel.B2bEditListViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bEditListViewController_MembersInjector implements MembersInjector<B2bEditListViewController> {
  private final Provider<B2bEditListViewModelProvider> viewModelProvider;

  public B2bEditListViewController_MembersInjector(
      Provider<B2bEditListViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bEditListViewController> create(
      Provider<B2bEditListViewModelProvider> viewModelProvider) {
    return new B2bEditListViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bEditListViewController instance) {
    // One value is fetched from the provider on each injectMembers call and stored without a
    // check.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(B2bEditListViewController instance,
      B2bEditListViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
