/*
 * Gives an existing B2bDashboardViewController its view-model provider object. This class only
 * injects members and never constructs a controller, so the field stays unset until injectMembers
 * or injectViewModelProvider runs.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bDashboardViewController_MembersInjector implements MembersInjector<B2bDashboardViewController> {
  private final Provider<B2bDashboardViewModel.B2bDashboardViewModelProvider> viewModelProvider;

  public B2bDashboardViewController_MembersInjector(
      Provider<B2bDashboardViewModel.B2bDashboardViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bDashboardViewController> create(
      Provider<B2bDashboardViewModel.B2bDashboardViewModelProvider> viewModelProvider) {
    return new B2bDashboardViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bDashboardViewController instance) {
    // The injected value is the nested B2bDashboardViewModelProvider type, not a
    // B2bDashboardViewModel instance. One is fetched from the Dagger provider on each
    // injectMembers call.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(B2bDashboardViewController instance,
      B2bDashboardViewModel.B2bDashboardViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
