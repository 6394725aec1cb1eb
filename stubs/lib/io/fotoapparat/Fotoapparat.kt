// Stand-in for the Fotoapparat camera library (not served by any registry here; a camera device, not
// rebuilt), written from its callers (mageclient BarcodeScanningViewController, AppCameraViewController).
// There is no camera: no frame arrives unless a test hands one in through deliverFrame, and a picture
// taken is the last frame handed in (none before one is: its result is null).
package io.fotoapparat

import android.content.Context
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.Flash
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView

class Fotoapparat internal constructor(
    private val view: CameraView?,
    private val frameProcessor: ((Frame) -> Unit)?
) {
    private val lenses = listOf(LensPosition.Back, LensPosition.Front)
    private val flashModes = listOf(Flash.Off, Flash.Torch)

    @Volatile
    private var started = false
    private var lens: LensPosition = LensPosition.Back
    private var flash: Flash? = Flash.Off
    @Volatile
    private var lastFrame: Frame? = null

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    fun updateConfiguration(configuration: CameraConfiguration) {
        flash = configuration.flashMode(flashModes)
    }

    /** Selects the lens the selector picks among back and front (the current one if it picks none). */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        lens = lensPosition(lenses) ?: lens
        updateConfiguration(cameraConfiguration)
    }

    fun takePicture(): PhotoResult = PhotoResult(lastFrame)

    /** Hands a camera frame to the frame processor, as a camera would while started; a picture taken is the last one. */
    fun deliverFrame(frame: Frame) {
        if (started) {
            lastFrame = frame
            // The processor runs on whichever thread calls deliverFrame, whereas the library runs
            // frame processing on a background thread of its own.
            frameProcessor?.invoke(frame)
        }
    }

    companion object {
        fun with(context: Context): FotoapparatBuilder = FotoapparatBuilder(context)
    }
}

class FotoapparatBuilder internal constructor(private val context: Context) {
    private var view: CameraView? = null
    private var frameProcessor: ((Frame) -> Unit)? = null

    fun into(view: CameraView): FotoapparatBuilder = apply { this.view = view }

    fun frameProcessor(frameProcessor: (Frame) -> Unit): FotoapparatBuilder = apply { this.frameProcessor = frameProcessor }

    fun build(): Fotoapparat = Fotoapparat(view, frameProcessor)
}
