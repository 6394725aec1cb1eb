/*
 * Turns chosen gallery pictures into a stored image and a move to cropping. For each picture it
 * first writes the bitmap as a JPEG into the given file. On success it rotates the bitmap, saves
 * it through the image repository and routes with the returned id. Back requests go to the
 * router's goBack. Both subscriptions are tied to the dispose bag passed in by the caller.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery

import android.graphics.Bitmap
import android.graphics.Matrix
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.safeSubscribe
import app.mad.libs.mageclient.util.ImageRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class VisualSearchGalleryViewModel @Inject constructor() : ViewModel<VisualSearchGalleryViewModel.Input, VisualSearchGalleryViewModel.Output> {

    @Inject protected lateinit var imageRepository: ImageRepository
    @Inject protected lateinit var router: VisualSearchGalleryRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        input.galleryPictureSelected.drive { (source, file, rotationDegrees) ->
            Single
                .fromCallable {
                    // Writes the unrotated source at JPEG quality 90. The stream is flushed and
                    // closed before the Single succeeds, so the file is complete when the success
                    // step runs.
                    val fileOutputStream = FileOutputStream(file)
                    source.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                }
                .safeSubscribe({
                    val rotatedBitmap = rotateImageIfNecessary(
                        source = source,
                        rotationDegrees = rotationDegrees
                    )
                    val id = imageRepository.saveImage(rotatedBitmap)
                    router.goTo(VisualSearchGalleryRoute.CropImage(id))
                }, { })
        }.disposedBy(disposeBag)

        input.backAction.drive {
            router.goBack()
        }.disposedBy(disposeBag)

        return Output
    }

    /**
     * Any value other than 90, 180 or 270 keeps the identity matrix. With filtering on, a
     * 4000x3000 source rotated by 90 comes back as 3000x4000.
     */
    internal fun rotateImageIfNecessary(source: Bitmap, rotationDegrees: Int): Bitmap {
        val width = source.width
        val height = source.height
        val matrix = Matrix()
        when (rotationDegrees) {
            90 -> matrix.postRotate(90f)
            180 -> matrix.postRotate(180f)
            270 -> matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
    }

    data class Input(
        val galleryPictureSelected: Observable<Triple<Bitmap, File, Int>>,
        val backAction: Observable<Unit>
    )

    /**
     * Carries no data; this screen sends nothing back to the view.
     */
    object Output
}
