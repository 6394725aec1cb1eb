/*
 * Fills the viewModel and locationService fields of a B2bCardDeliveryViewController that has
 * already been constructed elsewhere, since no factory for it appears here. injectMembers() pulls
 * one value from each provider and hands it to a static setter, and the setters are public so
 * other code can assign either field on its own.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import app.mad.libs.mageclient.shared.location.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardDeliveryViewController_MembersInjector
    implements MembersInjector<B2bCardDeliveryViewController> {
  private final Provider<B2bCardDeliveryViewModel> viewModelProvider;

  private final Provider<LocationService> locationServiceProvider;

  public B2bCardDeliveryViewController_MembersInjector(
      Provider<B2bCardDeliveryViewModel> viewModelProvider,
      Provider<LocationService> locationServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<B2bCardDeliveryViewController> create(
      Provider<B2bCardDeliveryViewModel> viewModelProvider,
      Provider<LocationService> locationServiceProvider) {
    return new B2bCardDeliveryViewController_MembersInjector(viewModelProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(B2bCardDeliveryViewController instance) {
    // View model first, then location service; both are independent field writes, so the order
    // only sets which provider is called first, and a provider that throws leaves the later field
    // unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectViewModel(B2bCardDeliveryViewController instance,
      B2bCardDeliveryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLocationService(B2bCardDeliveryViewController instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
