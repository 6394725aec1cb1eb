/*
 * Splits one camera screen's input streams among three child view models (visual search,
 * scan-to-pay and product scanning) and bundles their outputs unchanged. transform builds each
 * child's input from the shared streams. Back presses reach visual search only in VisualSearch
 * mode, and every mode emission acts as a view-ready signal for scan-to-pay. Each scanned barcode
 * is routed by the most recent tab selection. The three injected children must be set before
 * transform runs, and all of them subscribe into the same dispose bag.
 */
package app.mad.libs.mageclient.shared.camera

import android.graphics.Bitmap
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayViewModel
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraViewModel
import app.mad.libs.mageclient.shared.camera.bottombar.CameraBottomBar
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.io.File
import javax.inject.Inject

class AppCameraCompositeViewModel @Inject constructor() :
    ViewModel<AppCameraCompositeViewModel.Input, AppCameraCompositeViewModel.Output> {

    /**
     * Field injection fills these lateinit children; calling transform before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var visualSearchCameraViewModel: VisualSearchCameraViewModel

    @Inject
    protected lateinit var scanToPayViewModel: ScanToPayViewModel

    @Inject
    protected lateinit var productScannerViewModel: ProductScannerViewModel

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // share gives the back-press pairing and didViewLoad one common upstream subscription to
        // mode instead of one each.
        val isVisualSearchMode = input.mode.share()

        // withLatestFrom emits only on a back press, paired with the mode current at that moment.
        val isBackToRefine: Observable<Unit> = input.backButtonPressed
            .withLatestFrom(isVisualSearchMode)
            .filter { (_, isVisualSearch) ->
                isVisualSearch == AppCameraViewController.Mode.VisualSearch
            }
            .map { Unit }

        // Every mode emission, not only the first, becomes a viewReady event for scan-to-pay.
        val didViewLoad: Observable<Unit> = isVisualSearchMode.map { Unit }

        val selectedTabType: Observable<CameraBottomBar.TabType> =
            input.tabType.map { it }

        val rawBarcode = input.barcodeScanned.share()
        val product: Observable<String> = rawBarcode.map { it }

        // A barcode scanned before any tab has been emitted is dropped, because withLatestFrom has
        // nothing to pair it with. With the latest tab being SCAN_PRODUCT, a scanned "123" passes
        // through as "123".
        val didScanProduct = product
            .withLatestFrom(selectedTabType.map { selectedTabType -> selectedTabType is CameraBottomBar.TabType.SCAN_PRODUCT })
            .filter { (_, isScanProductTabType) -> isScanProductTabType }
            .map { it.first }


        // The same pairing as above, but a barcode reaches scan-to-pay only while the latest tab
        // is SCAN_TO_PAY.
        val didScanQRCode = product
            .withLatestFrom(selectedTabType.map { selectedTabType -> selectedTabType is CameraBottomBar.TabType.SCAN_TO_PAY })
            .filter { (_, isScanToPayTabType) -> isScanToPayTabType }
            .map { it.first }


        val galleryButtonAction = input.galleryButtonAction
        val cameraPictureTaken = input.cameraPictureTaken
        // never emits, so visual search's scanToPayButtonAction input gets no events from this
        // composite.
        val cameraPictureTakenEmpty = Observable.never<String>()

        val visualSearchCameraViewModelInput = VisualSearchCameraViewModel.Input(
            galleryButtonAction = galleryButtonAction,
            cameraPictureTaken = cameraPictureTaken,
            scanToPayButtonAction = cameraPictureTakenEmpty,
            backButtonPressed = isBackToRefine
        )

        val scanToPayViewModelInput = ScanToPayViewModel.Input(
            viewReady = didViewLoad,
            scanToPayAction = didScanQRCode
        )

        val scanProductViewModelInput = ProductScannerViewModel.Input(
            barcode = didScanProduct
        )


        // Each child transform is given the shared disposeBag, so disposing it stops the
        // subscriptions of all three.
        val visualSearchViewModelOutput = visualSearchCameraViewModel.transform(
            input = visualSearchCameraViewModelInput,
            disposeBag = disposeBag
        )

        val scanToPayViewModelOutput = scanToPayViewModel.transform(
            input = scanToPayViewModelInput,
            disposeBag = disposeBag
        )

        val scanProductViewModelOutput = productScannerViewModel.transform(
            input = scanProductViewModelInput,
            disposeBag = disposeBag
        )

        return Output(
            visualSearch = visualSearchViewModelOutput,
            scanToPay = scanToPayViewModelOutput,
            productScan = scanProductViewModelOutput
        )
    }

    /**
     * cameraPictureTaken's bitmap, file and Int triple is handed unchanged to visual search.
     */
    data class Input(
        val mode: Observable<AppCameraViewController.Mode>,
        val galleryButtonAction: Observable<Unit>,
        val cameraPictureTaken: Observable<Triple<Bitmap, File, Int>>,
        val barcodeScanned: Observable<String>,
        val backButtonPressed: Observable<Unit>,
        val tabType: Observable<CameraBottomBar.TabType>
    )

    /**
     * Each field is exactly the output returned by the matching child's transform.
     */
    data class Output(
        val visualSearch: VisualSearchCameraViewModel.Output,
        val scanToPay: ScanToPayViewModel.Output,
        val productScan: ProductScannerViewModel.Output
    )
}
