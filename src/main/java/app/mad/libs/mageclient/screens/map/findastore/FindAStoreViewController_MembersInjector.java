/*
 * Fills two fields of a FindAStoreViewController: the view-model provider and the location
 * service. Unlike the coordinator and router, the controller is not built here. injectMembers
 * works on an instance made elsewhere, fetching one value from each stored provider and passing it
 * to the matching static setter.
 */
package app.mad.libs.mageclient.screens.map.findastore;

import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel.FindAStoreViewModelProvider;
import app.mad.libs.mageclient.shared.location.LocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAStoreViewController_MembersInjector implements
    MembersInjector<FindAStoreViewController> {
  private final Provider<FindAStoreViewModelProvider> viewModelProvider;

  private final Provider<LocationService> locationServiceProvider;

  public FindAStoreViewController_MembersInjector(
      Provider<FindAStoreViewModelProvider> viewModelProvider,
      Provider<LocationService> locationServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<FindAStoreViewController> create(
      Provider<FindAStoreViewModelProvider> viewModelProvider,
      Provider<LocationService> locationServiceProvider) {
    return new FindAStoreViewController_MembersInjector(viewModelProvider, locationServiceProvider);}

  @Override
  public void injectMembers(FindAStoreViewController instance) {
    // Each provider is asked once per call, and the fields are set in a fixed order: the
    // view-model provider first, then the location service.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectViewModelProvider(FindAStoreViewController instance,
      FindAStoreViewModelProvider viewModelProvider) {
    // Bare assignment with no null check. The field must be visible to this package.
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * Because it is static, this setter can be called alone to set only locationService and leave
   * viewModelProvider untouched.
   */
  public static void injectLocationService(FindAStoreViewController instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
