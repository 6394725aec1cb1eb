/*
 * Gives an OrderDetailsViewController its viewModel field. The injected value is of the nested
 * type OrderDetailsViewModel.OrderDetailsViewModelProvider, not OrderDetailsViewModel.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsViewController_MembersInjector implements MembersInjector<OrderDetailsViewController> {
  private final Provider<OrderDetailsViewModel.OrderDetailsViewModelProvider> viewModelProvider;

  public OrderDetailsViewController_MembersInjector(
      Provider<OrderDetailsViewModel.OrderDetailsViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderDetailsViewController> create(
      Provider<OrderDetailsViewModel.OrderDetailsViewModelProvider> viewModelProvider) {
    return new OrderDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderDetailsViewController instance) {
    // Runs once per injectMembers call. The controller is built by its caller and receives this
    // value only afterwards, so the field is not set during construction.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OrderDetailsViewController instance,
      OrderDetailsViewModel.OrderDetailsViewModelProvider viewModel) {
    // The field named viewModel holds the nested OrderDetailsViewModelProvider object, so code
    // reading it gets that type and not an OrderDetailsViewModel.
    instance.viewModel = viewModel;
  }
}
