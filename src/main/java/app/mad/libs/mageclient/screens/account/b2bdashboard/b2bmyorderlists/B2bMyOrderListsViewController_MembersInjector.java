/*
 * Injects a B2bMyOrderListsViewModel into a B2bMyOrderListsViewController that already exists.
 * This class never constructs the controller, so the viewModel field stays unset until
 * injectMembers or injectViewModel runs.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bMyOrderListsViewController_MembersInjector implements MembersInjector<B2bMyOrderListsViewController> {
  private final Provider<B2bMyOrderListsViewModel> viewModelProvider;

  public B2bMyOrderListsViewController_MembersInjector(
      Provider<B2bMyOrderListsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<B2bMyOrderListsViewController> create(
      Provider<B2bMyOrderListsViewModel> viewModelProvider) {
    return new B2bMyOrderListsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(B2bMyOrderListsViewController instance) {
    // A view model is requested from the provider on every call. Injecting the same controller
    // twice can therefore replace its view model, depending on how the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(B2bMyOrderListsViewController instance,
      B2bMyOrderListsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
