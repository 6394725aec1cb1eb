/*
 * Drives a camera screen with two tabs: product scanning, which accepts barcodes and captured or
 * gallery photos, and scan to pay, which accepts QR codes. Camera frames go through the barcode
 * processor into barcodesDetectedSubject, and shutter captures go into cameraPictureSubject. Both
 * streams, along with tab changes, gallery clicks and back presses, feed
 * AppCameraCompositeViewModel.transform, and its outputs drive the success, error, activity and
 * error overlays. The shared processing flag lets only one detection through at a time, until the
 * view model reports completion or an error. inflate must run before viewReady, because inflate
 * performs the injection that supplies viewModel.
 */
package app.mad.libs.mageclient.shared.camera

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.barcodescanning.BarcodeScanningProcessor
import app.mad.libs.mageclient.shared.barcodescanning.BarcodeScanningViewController
import app.mad.libs.mageclient.shared.camera.bottombar.CameraBottomBar
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.context.ContextualPreference
import app.mad.libs.uicomponents.error.OverlayErrorView
import com.jakewharton.rxbinding3.view.clicks
import io.fotoapparat.result.transformer.originalResolution
import io.fotoapparat.view.CameraView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject

class AppCameraViewController(args: Bundle) : BarcodeScanningViewController(args) {

    companion object {
        /**
         * Each factory builds its preset parameter and passes it through the secondary
         * constructor, which packs it into the Bundle with bundleParam.
         */
        fun VisualSearch(): AppCameraViewController =
                AppCameraViewController(AppCameraParameter.CREATOR.visualSearch())
        fun ScanToPay(): AppCameraViewController =
                AppCameraViewController(AppCameraParameter.CREATOR.scanToPay())

        /**
         * This preference key records whether the first-run tutorial overlay has been shown.
         */
        const val WAS_TUTORIAL_SHOWN_KEY = "WAS_TUTORIAL_SHOWN"

        const val SCAN_TO_PAY_DIALOG_NORMAL_TEXT = "Are you trying to make a payment? "
        const val SCAN_TO_PAY_DIALOG_BOLD_TEXT = "Click to go to ‘Scan to Pay’."
    }

    constructor(param: AppCameraParameter) : this(bundleParam(param))

    /**
     * Each entry mode names the bottom-bar tab that is selected when the screen opens.
     */
    sealed class Mode(val tabType: CameraBottomBar.TabType) {
        object VisualSearch : Mode(CameraBottomBar.TabType.SCAN_PRODUCT)
        object ScanToPay : Mode(CameraBottomBar.TabType.SCAN_TO_PAY)
    }

    /**
     * The callback drops every result while processing is true, then decodes with the decoder that
     * matches the current tab. A null decode leaves the flag false, so scanning goes on with the
     * next frame. The flag is set before onNext, so frames that arrive while the view model works
     * are ignored. Since tabType holds one value, at most one branch runs.
     */
    override val barcodeProcessor = BarcodeScanningProcessor(callback = {
        if(processing) return@BarcodeScanningProcessor
        if(tabType == CameraBottomBar.TabType.SCAN_TO_PAY) {
            val payload = processQRCode(it)

            if(payload!=null) {
                processing = true
                barcodesDetectedSubject.onNext(payload)
            }
        }
        if(tabType == CameraBottomBar.TabType.SCAN_PRODUCT) {
            val barcodeValue = processBarcode(it)
            if(barcodeValue!=null) {
                processing = true
                barcodesDetectedSubject.onNext(barcodeValue)
            }
        }
    })

    override var translucentTopBar = true

    /**
     * This field is filled by component.inject in inflate, so reading it before inflate throws.
     */
    @Inject protected lateinit var viewModel: AppCameraCompositeViewModel

    private val takePhotoButton: View by bindView(R.id.visual_search_take_photo_button)
    private val flashButton: View by bindView(R.id.visual_search_flash_button)
    private val activty: ActivityOverlay by bindView(R.id.camera_activity)
    private val rotateCameraButton: View by bindView(R.id.visual_search_rotate_camera_button)
    private val galleryButton: View by bindView(R.id.visual_search_gallery_button)
    private val backButton: ViewGroup by bindView(R.id.visual_search_back_button)
    private val tutorial: ViewGroup by bindView(R.id.visual_search_tutorial)
    private val cameraBottomBar: CameraBottomBar by bindView(R.id.visual_search_camera_bottom_bar)
    override val camera: CameraView by bindView(R.id.visual_search_camera)
    /**
     * Each emission carries the captured bitmap, the cache file it is meant for, and the rotation
     * in degrees reported by the camera.
     */
    private val cameraPictureSubject = PublishSubject.create<Triple<Bitmap, File, Int>>()

    /**
     * The tab-change stream in viewReady updates this field, and the barcode callback reads it to
     * choose between QR and barcode decoding.
     */
    private var tabType: CameraBottomBar.TabType = CameraBottomBar.TabType.SCAN_PRODUCT

    private val wasTutorialShown = ContextualPreference.Boolean(this, WAS_TUTORIAL_SHOWN_KEY)

    /**
     * This flag becomes true when a photo capture starts, and it then blocks flash, rotate and
     * gallery actions. Only viewReady resets it.
     */
    private var isBusy = false

    override fun inflate(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return inflater.inflate(R.layout.app_camera, container, false)
    }

    override fun goBack() {
        handleBack()
    }

    private val busyScreen: ActivityOverlay by bindView(R.id.busy_overlay)
    private val identifySuccessView : ConstraintLayout by bindView(R.id.identify_success)
    private val identifyErrorView : ConstraintLayout by bindView(R.id.identify_error)
    private val doneButton: StandardButton by bindView(R.id.done_button)
    private val retryButton: StandardButton by bindView(R.id.retry_button)

    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)

    private var processing = false

    /**
     * Each time the view becomes ready, the busy and processing flags are cleared, so a fresh view
     * starts idle and accepts scans.
     */
    override fun viewReady() {
        super.viewReady()
        isBusy = false
        busyScreen.hide()
        processing = false

        // When the parameter is missing, the mode falls back to VisualSearch.
        val parameters :  AppCameraParameter? = getArgs().getParcelable<AppCameraParameter>("AppCameraParameter")
        val mode : Mode = parameters?.mode ?: Mode.VisualSearch

        // The back button stays visible only in VisualSearch mode, so the ScanToPay entry hides
        // it.
        if(mode != Mode.VisualSearch) {
            backButton.visibility = View.GONE
        }

        cameraBottomBar.selectType(mode.tabType)
        // startWith emits the initial tab first, so tabType and the photo controls are set before
        // the user changes tabs. The same stream is also handed to the view model as its tabType
        // input.
        val tabChanges = cameraBottomBar
                .tabChange()
                .startWith(mode.tabType)
        tabChanges
                .drive {
                    tabType = it
                    setTabType(it)
                }
                .disposedBy(disposeBag)

        // Without a context the method returns here, so no listeners, tutorial or view-model
        // bindings are set up.
        val context = context ?: return

        takePhotoButton.setOnClickListener {
            isBusy = true
            busyScreen.show()
            // Every capture targets the same file name in the cache directory.
            val imageFile = File(context.cacheDir, "visualsearch-camera.jpg")
            val photoResult = fotoapparat?.takePicture()
            // The resolution transformer stops the camera once the frame is taken and then keeps
            // the original resolution. A null photo emits nothing.
            photoResult?.toBitmap({ resolution ->
                fotoapparat?.stop()
                originalResolution()(resolution)
            })?.whenAvailable { photo ->
                photo?.let { cameraPictureSubject.onNext(Triple(it.bitmap, imageFile, it.rotationDegrees)) }
            }
        }

        flashButton.setOnClickListener {
            if (!isBusy) {
                toggleFlash()
            }
        }
        rotateCameraButton.setOnClickListener {
            if (!isBusy) {
                rotateCamera()
            }
        }

        // The flag is written right after the overlay is shown, not when it is dismissed, so the
        // tutorial never appears again even if it was never tapped.
        if(!wasTutorialShown.get(context)) {
            tutorial.visibility = View.VISIBLE
            tutorial.setOnClickListener {
                // The overlay is set to GONE on both end and cancel, so it is removed whether or
                // not the fade completes.
                val fadeOut = ObjectAnimator.ofFloat(tutorial, View.ALPHA, 0f)
                fadeOut.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        tutorial.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        tutorial.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                fadeOut.start()
            }
            wasTutorialShown.update(context, true)
        }

        // Gallery clicks are dropped while a capture is busy. Back presses from the system and
        // from the on-screen button are merged into one input.
        val input = AppCameraCompositeViewModel.Input(
                mode = Observable.just(mode),
                galleryButtonAction = galleryButton.clicks().filter { !isBusy },
                cameraPictureTaken = cameraPictureSubject.share(),
                barcodeScanned = barcodesDetectedSubject,
                backButtonPressed = backPresses().mergeWith(backButton.clicks()),
                tabType = tabChanges
        )

        // Every subscription made by the view model is tied to disposeBag, so it ends with this
        // view.
        val output = viewModel.transform(input, disposeBag)

        // The success and error panels are shown by payment results and hidden again by the done
        // and retry buttons.
        output.scanToPay.successfulPayment.drive {
            identifySuccessView.visibility = View.VISIBLE
        }.disposedBy(disposeBag)

        output.scanToPay.unsuccessfulPayment.drive{
            identifyErrorView.visibility = View.VISIBLE
        }.disposedBy(disposeBag)

        doneButton.clicks().drive {
            identifySuccessView.visibility = View.GONE
        }.disposedBy(disposeBag)

        retryButton.clicks().drive {
            identifyErrorView.visibility = View.GONE
        }.disposedBy(disposeBag)

        // When either flow completes, processing is cleared, which lets the barcode callback emit
        // again.
        Observable.merge(output.productScan.processingComplete,output.scanToPay.processingComplete).drive {
            processing = false
        }.disposedBy(disposeBag)

        // One activity overlay reflects loading from both the product-scan flow and the
        // scan-to-pay flow.
        activty.bindInActivity (Observable.merge(output.productScan.activity,output.scanToPay.activity), disposeBag)

        // An error also clears processing, so scanning resumes while the error overlay is shown.
        Observable.merge(output.productScan.error,output.scanToPay.error).drive {
            processing = false
            errorOverlay.show(it)
        }.disposedBy(disposeBag)

    }

    // The photo capture controls show on the scan-product tab (visual search's) and hide on scan to pay.
    private fun setTabType(tabType: CameraBottomBar.TabType) {
        // The flash button is not included here, so it stays visible on both tabs.
        val photoControls = if (tabType == CameraBottomBar.TabType.SCAN_PRODUCT) View.VISIBLE else View.GONE
        galleryButton.visibility = photoControls
        rotateCameraButton.visibility  = photoControls
        takePhotoButton.visibility  = photoControls
    }
}
