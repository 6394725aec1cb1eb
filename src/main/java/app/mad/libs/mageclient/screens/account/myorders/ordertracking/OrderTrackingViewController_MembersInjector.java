/*
 * Sets the viewModel field on an OrderTrackingViewController that has already been constructed and
 * is passed to injectMembers. Obtaining the view model can in turn build a router, a coordinator
 * and a RouterService through their factories.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingViewController_MembersInjector implements MembersInjector<OrderTrackingViewController> {
  private final Provider<OrderTrackingViewModel> viewModelProvider;

  public OrderTrackingViewController_MembersInjector(
      Provider<OrderTrackingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderTrackingViewController> create(
      Provider<OrderTrackingViewModel> viewModelProvider) {
    return new OrderTrackingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderTrackingViewController instance) {
    // Asks the provider on every call, so injecting one controller twice can replace its view
    // model.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Stores the argument in the field as is, null included, overwriting any earlier view model.
   */
  public static void injectViewModel(OrderTrackingViewController instance,
      OrderTrackingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
