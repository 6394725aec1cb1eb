/*
 * Builds fully wired AppCameraCompositeViewModel objects. get() constructs one through the
 * no-argument constructor and then fills its three view-model fields by calling the static setters
 * of AppCameraCompositeViewModel_MembersInjector, so no injector object is needed. Each of the
 * three Providers is asked once per get() call, in a fixed order.
 */
package app.mad.libs.mageclient.shared.camera;

import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayViewModel;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraViewModel;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCameraCompositeViewModel_Factory implements Factory<AppCameraCompositeViewModel> {
  private final Provider<VisualSearchCameraViewModel> visualSearchCameraViewModelProvider;

  private final Provider<ScanToPayViewModel> scanToPayViewModelProvider;

  private final Provider<ProductScannerViewModel> productScannerViewModelProvider;

  public AppCameraCompositeViewModel_Factory(
      Provider<VisualSearchCameraViewModel> visualSearchCameraViewModelProvider,
      Provider<ScanToPayViewModel> scanToPayViewModelProvider,
      Provider<ProductScannerViewModel> productScannerViewModelProvider) {
    this.visualSearchCameraViewModelProvider = visualSearchCameraViewModelProvider;
    this.scanToPayViewModelProvider = scanToPayViewModelProvider;
    this.productScannerViewModelProvider = productScannerViewModelProvider;
  }

  @Override
  public AppCameraCompositeViewModel get() {
    // newInstance leaves the three reference fields at null, and only the calls below set them.
    AppCameraCompositeViewModel instance = newInstance();
    // The order is visual search, scan to pay, then product scanner. If a provider throws, the
    // later providers are not called and the half-filled instance is never returned.
    AppCameraCompositeViewModel_MembersInjector.injectVisualSearchCameraViewModel(instance, visualSearchCameraViewModelProvider.get());
    AppCameraCompositeViewModel_MembersInjector.injectScanToPayViewModel(instance, scanToPayViewModelProvider.get());
    AppCameraCompositeViewModel_MembersInjector.injectProductScannerViewModel(instance, productScannerViewModelProvider.get());
    return instance;
  }

  public static AppCameraCompositeViewModel_Factory create(
      Provider<VisualSearchCameraViewModel> visualSearchCameraViewModelProvider,
      Provider<ScanToPayViewModel> scanToPayViewModelProvider,
      Provider<ProductScannerViewModel> productScannerViewModelProvider) {
    return new AppCameraCompositeViewModel_Factory(visualSearchCameraViewModelProvider, scanToPayViewModelProvider, productScannerViewModelProvider);
  }

  /**
   * Returns an instance with no injection done, for callers that set the fields themselves.
   */
  public static AppCameraCompositeViewModel newInstance() {
    return new AppCameraCompositeViewModel();
  }
}
