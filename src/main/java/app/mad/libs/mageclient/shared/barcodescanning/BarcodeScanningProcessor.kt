/*
 * Runs Firebase ML barcode detection on camera frames and passes each non-empty result list to a
 * callback given by the caller. VisionProcessorBase drives it: it calls detectInImage for each
 * frame and sends the finished task to onSuccess or onFailure.
 */
package app.mad.libs.mageclient.shared.barcodescanning

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import java.io.IOException

class BarcodeScanningProcessor(private val callback: (List<FirebaseVisionBarcode>) -> Unit = {}) : VisionProcessorBase<List<FirebaseVisionBarcode>>() {

    private val detector by lazy { FirebaseVision.getInstance().getVisionBarcodeDetector() }

    override fun stop() {
        try {
            detector.close()
        } catch (e: IOException) {
            val message = "Exception thrown while trying to close Barcode Detector: $e"
        }
    }

    override fun detectInImage(image: FirebaseVisionImage) = detector.detectInImage(image)

    override fun onSuccess(results: List<FirebaseVisionBarcode>, frameMetadata: FrameMetadata) {
        // Frames with no barcodes are dropped here, so the callback only ever gets non-empty
        // lists. The default callback does nothing.
        if (results.any()) {
            callback.invoke(results)
            val message = "Barcodes detected: " + results.joinToString { it.displayValue.toString() }
        }
    }

    override fun onFailure(e: Exception) {
        val message = "Barcode detection failed $e"
    }
}
