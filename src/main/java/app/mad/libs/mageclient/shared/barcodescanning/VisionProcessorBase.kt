/*
 * Keeps at most one detection running at a time. Frames arrive through process, are wrapped as an
 * NV21 FirebaseVisionImage, and are handed to the subclass's detectInImage. The task's listeners
 * pass the result to onSuccess or onFailure and then pull the next waiting frame. Subclasses
 * supply detection, result handling and stop.
 */
package app.mad.libs.mageclient.shared.barcodescanning

import android.graphics.ImageFormat
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata

abstract class VisionProcessorBase<T> {

    private var latestImage: ByteArray? = null
    /**
     * Non-null while a detection task is running. Together with processingMetaData, it is the busy
     * check that process relies on.
     */
    private var processingImage: ByteArray? = null
    private var latestImageMetaData: FrameMetadata? = null
    private var processingMetaData: FrameMetadata? = null

    // Only the newest frame is kept; it is processed once the current one has finished.
    @Synchronized
    fun process(data: ByteArray, frameMetadata: FrameMetadata) {
        latestImage = data
        latestImageMetaData = frameMetadata
        // Detection starts here only when nothing is in flight; otherwise the waiting frame is
        // picked up by the success or failure listener.
        if (processingImage == null && processingMetaData == null) {
            processLatestImage()
        }
    }

    @Synchronized
    private fun processLatestImage() {
        // The latest frame moves into the processing slot and the latest slot is cleared. If a
        // listener then finds no waiting frame, both processing fields end up null, so the next
        // process call can start detection again.
        processingImage = latestImage
        processingMetaData = latestImageMetaData
        latestImage = null
        latestImageMetaData = null
        if (processingImage != null && processingMetaData != null) {
            processingMetaData?.let {
                processImage(
                        processingImage!!,
                        it
                )
            }
        }
    }

    private fun processImage(data: ByteArray, frameMetadata: FrameMetadata) {
        val metadata = FirebaseVisionImageMetadata.Builder()
                .setFormat(ImageFormat.NV21)
                .setWidth(frameMetadata.width)
                .setHeight(frameMetadata.height)
                .setRotation(frameMetadata.rotation)
                .build()

        val image = FirebaseVisionImage.fromByteArray(data, metadata)
        detectInVisionImage(image, frameMetadata)
    }

    private fun detectInVisionImage(image: FirebaseVisionImage, metadata: FrameMetadata) {
        detectInImage(image)
                .addOnSuccessListener {
                    onSuccess(it, metadata)
                    processLatestImage()
                }
                .addOnFailureListener {
                    onFailure(it)
                    processLatestImage()
                }
    }

    protected abstract fun stop()

    protected abstract fun detectInImage(image: FirebaseVisionImage): Task<T>

    protected abstract fun onSuccess(results: T, frameMetadata: FrameMetadata)

    protected abstract fun onFailure(e: Exception)

}
