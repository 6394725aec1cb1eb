/*
 * Sets the viewModel field on an ExtendedOrderDetailsViewController that someone else has already
 * constructed and passes to injectMembers. The view model comes from a provider, so building the
 * controller's dependencies can in turn create a router, a coordinator and their services through
 * their own factories.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedOrderDetailsViewController_MembersInjector implements MembersInjector<ExtendedOrderDetailsViewController> {
  private final Provider<ExtendedOrderDetailsViewModel> viewModelProvider;

  public ExtendedOrderDetailsViewController_MembersInjector(
      Provider<ExtendedOrderDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ExtendedOrderDetailsViewController> create(
      Provider<ExtendedOrderDetailsViewModel> viewModelProvider) {
    return new ExtendedOrderDetailsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ExtendedOrderDetailsViewController instance) {
    // Each call asks the provider again, so calling this twice on one controller can replace its
    // view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Stores the argument in the package-visible field without a null check and overwrites any view
   * model set earlier.
   */
  public static void injectViewModel(ExtendedOrderDetailsViewController instance,
      ExtendedOrderDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
