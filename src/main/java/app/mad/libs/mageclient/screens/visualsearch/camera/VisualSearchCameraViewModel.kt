/*
 * Wires the camera screen's input streams to navigation and produces no output. A taken picture is
 * written to its file, rotated, saved to the image repository, and sent by its new id to the crop
 * screen. Gallery, scan-to-pay and back events go straight to the router, and every subscription
 * ends with the supplied dispose bag.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera

import android.graphics.Bitmap
import android.graphics.Matrix

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.safeSubscribe
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRoute.CropImage
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRoute.Gallery
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRoute.ScanToPay
import app.mad.libs.mageclient.util.ImageRepository

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

class VisualSearchCameraViewModel @Inject constructor() : ViewModel<VisualSearchCameraViewModel.Input, VisualSearchCameraViewModel.Output> {

    @Inject protected lateinit var imageRepository: ImageRepository
    @Inject protected lateinit var router: VisualSearchCameraRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // Each triple holds the captured bitmap, the file to write, and the rotation in degrees.
        input.cameraPictureTaken.drive { image ->
            Single.fromCallable {
                val o = FileOutputStream(image.second)
                // The file gets the unrotated bitmap at JPEG quality 90. Rotation only affects the
                // copy stored in the repository.
                image.first.compress(Bitmap.CompressFormat.JPEG, 90, o)
                o.flush()
                o.close()
            }.safeSubscribe(
                    {
                        // This runs only after the write succeeds. The error handler is empty, so
                        // a failed write leads to no save or navigation.
                        val rotatedBitmap = rotateImageIfNecessary(image.first, image.third)
                        val uuid = imageRepository.saveImage(rotatedBitmap)
                        router.goTo(CropImage(uuid))
                    },
                    {}
            )
        }.disposedBy(disposeBag)

        input.galleryButtonAction.drive {
            router.goTo(Gallery)
        }.disposedBy(disposeBag)

        input.scanToPayButtonAction.drive {
            router.goTo(ScanToPay(it))
        }.disposedBy(disposeBag)

        input.backButtonPressed.drive {
            router.goBack()
        }.disposedBy(disposeBag)

        return Output
    }

    /**
     * Rotates counterclockwise only for 90, 180 or 270. Any other value keeps the identity matrix,
     * so the pixels stay unrotated. For example, a 400x300 bitmap with 90 becomes 300x400.
     */
    internal fun rotateImageIfNecessary(img: Bitmap, targetRotation: Int) : Bitmap {
        val height = img.height
        val width = img.width

        val matrix = Matrix()

        when (targetRotation) {
            90 -> matrix.postRotate(-90f)
            180 -> matrix.postRotate(-180f)
            270 -> matrix.postRotate(-270f)
        }

        return Bitmap.createBitmap(img, 0, 0, width, height, matrix, true)
    }

    data class Input(
            val galleryButtonAction: Observable<Unit>,
            val cameraPictureTaken: Observable<Triple<Bitmap, File, Int>>,
            val scanToPayButtonAction: Observable<String>,
            val backButtonPressed: Observable<Unit>
    )

    object Output
}
