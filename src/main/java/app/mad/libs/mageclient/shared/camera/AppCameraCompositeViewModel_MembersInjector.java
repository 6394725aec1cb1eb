/*
 * Sets the three camera-related view models on an existing AppCameraCompositeViewModel. The
 * injector holds one Provider per field, and injectMembers draws a value from each and passes it
 * to the matching static setter, which assigns the field directly.
 * AppCameraCompositeViewModel_Factory also calls these static setters on their own, right after
 * construction.
 */
package app.mad.libs.mageclient.shared.camera;

import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayViewModel;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraViewModel;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCameraCompositeViewModel_MembersInjector implements MembersInjector<AppCameraCompositeViewModel> {
  private final Provider<VisualSearchCameraViewModel> visualSearchCameraViewModelProvider;

  private final Provider<ScanToPayViewModel> scanToPayViewModelProvider;

  private final Provider<ProductScannerViewModel> productScannerViewModelProvider;

  /**
   * The Providers are only stored here, and nothing is fetched until injectMembers runs.
   */
  public AppCameraCompositeViewModel_MembersInjector(
      Provider<VisualSearchCameraViewModel> visualSearchCameraViewModelProvider,
      Provider<ScanToPayViewModel> scanToPayViewModelProvider,
      Provider<ProductScannerViewModel> productScannerViewModelProvider) {
    this.visualSearchCameraViewModelProvider = visualSearchCameraViewModelProvider;
    this.scanToPayViewModelProvider = scanToPayViewModelProvider;
    this.productScannerViewModelProvider = productScannerViewModelProvider;
  }

  public static MembersInjector<AppCameraCompositeViewModel> create(
      Provider<VisualSearchCameraViewModel> visualSearchCameraViewModelProvider,
      Provider<ScanToPayViewModel> scanToPayViewModelProvider,
      Provider<ProductScannerViewModel> productScannerViewModelProvider) {
    return new AppCameraCompositeViewModel_MembersInjector(visualSearchCameraViewModelProvider, scanToPayViewModelProvider, productScannerViewModelProvider);
  }

  @Override
  public void injectMembers(AppCameraCompositeViewModel instance) {
    // The fields are filled one after another, so an exception from a later provider leaves the
    // earlier fields already set on the instance.
    injectVisualSearchCameraViewModel(instance, visualSearchCameraViewModelProvider.get());
    injectScanToPayViewModel(instance, scanToPayViewModelProvider.get());
    injectProductScannerViewModel(instance, productScannerViewModelProvider.get());
  }

  /**
   * Each static setter is a plain assignment. The target field must not be private, a null
   * argument is stored as is, and calling the setter again replaces the previous view model.
   */
  public static void injectVisualSearchCameraViewModel(AppCameraCompositeViewModel instance,
      VisualSearchCameraViewModel visualSearchCameraViewModel) {
    instance.visualSearchCameraViewModel = visualSearchCameraViewModel;
  }

  public static void injectScanToPayViewModel(AppCameraCompositeViewModel instance,
      ScanToPayViewModel scanToPayViewModel) {
    instance.scanToPayViewModel = scanToPayViewModel;
  }

  public static void injectProductScannerViewModel(AppCameraCompositeViewModel instance,
      ProductScannerViewModel productScannerViewModel) {
    instance.productScannerViewModel = productScannerViewModel;
  }
}
