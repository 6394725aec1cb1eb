/*
 * Supplies a ProductDetailFindInStoreView with a location service and its view model.
 * injectMembers requests the location service and then the view model from their providers and
 * assigns both package-visible fields. The view model type is the one that
 * ProductDetailFindInStoreViewModel_Factory builds, so a view model from that factory arrives with
 * its use case, division and router already set.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import app.mad.libs.mageclient.shared.location.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFindInStoreView_MembersInjector
    implements MembersInjector<ProductDetailFindInStoreView> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ProductDetailFindInStoreViewModel> viewModelProvider;

  public ProductDetailFindInStoreView_MembersInjector(
      Provider<LocationService> locationServiceProvider,
      Provider<ProductDetailFindInStoreViewModel> viewModelProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductDetailFindInStoreView> create(
      Provider<LocationService> locationServiceProvider,
      Provider<ProductDetailFindInStoreViewModel> viewModelProvider) {
    return new ProductDetailFindInStoreView_MembersInjector(
        locationServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductDetailFindInStoreView instance) {
    // The view's fields stay unset until this runs, so it must be called before the view reads
    // locationService or viewModel.
    injectLocationService(instance, locationServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLocationService(
      ProductDetailFindInStoreView instance, LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectViewModel(
      ProductDetailFindInStoreView instance, ProductDetailFindInStoreViewModel viewModel) {
    // Replaces any existing view model reference and leaves the location service untouched.
    instance.viewModel = viewModel;
  }
}
