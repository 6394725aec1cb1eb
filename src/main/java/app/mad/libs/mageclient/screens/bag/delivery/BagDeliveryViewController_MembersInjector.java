/*
 * Gives an existing BagDeliveryViewController its view model and location service, drawn from two
 * providers stored at construction. injectMembers sets the view model before the location service,
 * and both static setters can also be called separately.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import app.mad.libs.mageclient.shared.location.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDeliveryViewController_MembersInjector implements MembersInjector<BagDeliveryViewController> {
  private final Provider<BagDeliveryViewModel> viewModelProvider;

  private final Provider<LocationService> locationServiceProvider;

  public BagDeliveryViewController_MembersInjector(
      Provider<BagDeliveryViewModel> viewModelProvider,
      Provider<LocationService> locationServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<BagDeliveryViewController> create(
      Provider<BagDeliveryViewModel> viewModelProvider,
      Provider<LocationService> locationServiceProvider) {
    return new BagDeliveryViewController_MembersInjector(
        viewModelProvider, locationServiceProvider);
  }

  /**
   * If the view model provider throws, the location service is not set either; if the location
   * service provider throws, the view model has already been replaced.
   */
  @Override
  public void injectMembers(BagDeliveryViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectViewModel(
      BagDeliveryViewController instance, BagDeliveryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLocationService(
      BagDeliveryViewController instance, LocationService locationService) {
    instance.locationService = locationService;
  }
}
