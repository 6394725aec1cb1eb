/*
 * Base controller for screens that scan barcodes with the camera. It builds a Fotoapparat camera
 * bound to the subclass's CameraView, asks for camera permission, and feeds each preview frame to
 * the subclass's BarcodeScanningProcessor along with its size, rotation and facing. The camera
 * starts in viewReady when onByDefault is set; otherwise a subclass calls startCam. It stops on
 * detach and restarts on reattach. Torch and lens state are tracked here so that toggleFlash and
 * rotateCamera keep the configuration in step. Subclasses pick values with processBarcode or
 * processQRCode and can emit through barcodesDetectedSubject.
 */
package app.mad.libs.mageclient.shared.barcodescanning

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import com.bumptech.glide.Glide
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.off
import io.fotoapparat.selector.single
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import io.reactivex.subjects.PublishSubject

abstract class BarcodeScanningViewController(args: Bundle, val onByDefault: Boolean = true) : ViewModelController(args) {

    abstract val barcodeProcessor: BarcodeScanningProcessor
    abstract val camera: CameraView
    var fotoapparat: Fotoapparat? = null
        protected set

    private var torchOn = false
    private var lensPosition: LensPosition = LensPosition.Back
    private var configuration = CameraConfiguration.default()
    protected var debugStoreId: String? = null

    protected val barcodesDetectedSubject: PublishSubject<String> = PublishSubject.create()

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View
    abstract fun goBack()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        return inflate(inflater, container, component)
    }

    override fun viewReady() {
        if (onByDefault) startCam()
    }

    /**
     * Fotoapparat is built only when a context exists, but the permission check runs either way.
     * When permission is granted, startCamera starts whatever instance exists and does nothing if
     * none was built.
     */
    protected fun startCam() {
        context?.let {
            fotoapparat = Fotoapparat.with(it)
                    .into(camera)
                    .frameProcessor { frame ->
                        processFrame(frame)
                    }
                    .build()
        }
        checkPermissionsAndStartCamera()
    }

    /**
     * Each tap on the camera view emits the given id as if it had been scanned.
     */
    private fun setupDebugScanner(debugStoreId: String) {
        camera.setOnClickListener { barcodesDetectedSubject.onNext(debugStoreId) }
    }

    override fun controllerDetached(view: View) {
        // Stopping on detach frees the camera while the view is hidden, and controllerAttached
        // starts it again.
        fotoapparat?.stop()
        super.controllerDetached(view)
    }

    override fun controllerAttached(view: View) {
        super.controllerAttached(view)
        fotoapparat?.start()
    }

    protected fun processBarcode(barcodes: List<FirebaseVisionBarcode>): String? {
        // Keeps non-QR formats only. For example, a list of [QR "abc", EAN-13 "123"] yields "123".
        // Null rawValues are skipped, and an empty or all-QR list gives null.
        return barcodes.filterNot { it.format == FirebaseVisionBarcode.FORMAT_QR_CODE }.map { it.rawValue }.filterNotNull().firstOrNull()
    }

    protected fun processQRCode(barcodes: List<FirebaseVisionBarcode>): String? {
        return barcodes.filter { it.format == FirebaseVisionBarcode.FORMAT_QR_CODE }.map { it.rawValue }.filterNotNull().firstOrNull()
    }

    protected fun toggleFlash() {
        // The configuration is copied before the flag flips, so it reflects the new torch state.
        // The update reaches the camera only if one was built.
        configuration = if (torchOn) configuration.copy(off()) else configuration.copy(torch())
        torchOn = !torchOn
        fotoapparat?.updateConfiguration(configuration)
    }

    protected open fun processFrame(frame: Frame) {
        barcodeProcessor.process(
                frame.image,
                FrameMetadata.Builder()
                        .setWidth(frame.size.width)
                        .setHeight(frame.size.height)
                        .setRotation(degreesToFirebaseImageRotation(frame.rotation))
                        .setCameraFacing(if (lensPosition == LensPosition.Back) 0 else 1)
                        .build()
        )
    }

    protected fun rotateCamera() {
        // The torch is turned off and pushed to the camera before the lens changes, and the same
        // configuration goes along with the switch.
        if (torchOn) {
            toggleFlash()
        }
        fotoapparat?.switchTo(single(nextLensPosition()), configuration)
    }

    private fun checkPermissionsAndStartCamera() {
        activity?.let {
            RealRxPermission.getInstance(it)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe { permission ->
                        if (permission.state() == Permission.State.GRANTED) {
                            startCamera()
                        } else if (permission.state() == Permission.State.DENIED) {
                            AlertDialog.Builder(it)
                                    .setMessage(R.string.camera_permission_required_message)
                                    .setPositiveButton(android.R.string.ok) { _, _ -> checkPermissionsAndStartCamera() }
                                    .setNegativeButton(android.R.string.cancel) { _, _ -> goBack() }
                                    .create().show()
                        } else {
                            AlertDialog.Builder(it)
                                    .setMessage(R.string.camera_permission_not_granted)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .create().show()
                        }
                    }
        }
    }

    private fun degreesToFirebaseImageRotation(degrees: Int): Int {
        return when (degrees) {
            0 -> FirebaseVisionImageMetadata.ROTATION_0
            90 -> FirebaseVisionImageMetadata.ROTATION_90
            180 -> FirebaseVisionImageMetadata.ROTATION_180
            270 -> FirebaseVisionImageMetadata.ROTATION_270
            else -> throw Exception("Rotation must be 0, 90, 180, or 270.")
        }
    }

    private fun nextLensPosition(): LensPosition {
        // Toggles between back and front and stores the result, so processFrame reports the new
        // facing. Any position other than back goes to back.
        lensPosition = when (lensPosition) {
            LensPosition.Back -> LensPosition.Front
            else -> LensPosition.Back
        }
        return lensPosition
    }
    private fun startCamera() {
        // Glide is asked to free memory before the camera starts.
        Glide.get(context!!).onLowMemory()
        fotoapparat?.start()
    }
}
