/*
 * Shows the device gallery once storage read permission is granted, and forwards each chosen
 * picture to the view model. On a pick it decodes the file into a bitmap and reads its EXIF
 * orientation as degrees. It then pushes the bitmap, a cache output file and the degrees through a
 * subject. Back requests, raised when the user cancels the permission prompt, travel through a
 * second subject. Both subjects live as long as the controller and are handed to the view model in
 * viewReady.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.gallery.GalleryView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject
import za.callelix.mrp.util.rx.easySubscribe

class VisualSearchGalleryViewController : ViewModelController() {

    @Inject protected lateinit var viewModel: VisualSearchGalleryViewModel

    private val galleryView: GalleryView by bindView(R.id.visual_search_gallery_view)

    /**
     * Each item is the decoded picture, the cache file it is written to, and a rotation of 0, 90,
     * 180 or 270 degrees.
     */
    private val galleryPictureSubject: PublishSubject<Triple<Bitmap, File, Int>> = PublishSubject.create()
    private val backAction: PublishSubject<Unit> = PublishSubject.create()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return AppBarFrameContainer
            .inflate(R.layout.visual_search_gallery, container, false)
            .withTitle("Gallery")
    }

    /**
     * The permission request starts before transform subscribes to the subjects; a PublishSubject
     * does not replay, so anything emitted into them before that subscription is lost.
     */
    override fun viewReady() {
        super.viewReady()
        checkPermissionsAndStartGallery()

        val input = VisualSearchGalleryViewModel.Input(
            galleryPictureSelected = galleryPictureSubject.share(),
            backAction = backAction.share()
        )
        viewModel.transform(input, disposeBag)
    }

    private fun checkPermissionsAndStartGallery() {
        activity?.let {
            // For a DENIED state, OK retries by calling this method again and cancel emits a back
            // action. Any other state only shows a notice and leaves the screen open.
            RealRxPermission.getInstance(it).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { permission ->
                when (permission.state()) {
                    Permission.State.GRANTED -> {
                        setupGallery()
                    }
                    Permission.State.DENIED -> {
                        AlertDialog.Builder(it)
                            .setMessage(R.string.gallery_permission_required_message)
                            .setPositiveButton(android.R.string.ok) { _, _ -> checkPermissionsAndStartGallery() }
                            .setNegativeButton(android.R.string.cancel) { _, _ -> backAction.onNext(Unit) }
                            .create().show()
                    }
                    else -> {
                        AlertDialog.Builder(it)
                            .setMessage(R.string.gallery_permission_not_granted)
                            .setPositiveButton(android.R.string.ok, null)
                            .create().show()
                    }
                }
            }
        }
    }

    private fun setupGallery() {
        // Every selection targets the same cache file name, so each pick replaces the previous
        // output. For example, an image tagged ORIENTATION_ROTATE_90 is emitted with 90.
        galleryView.imageSelected.easySubscribe({ selectedImageFile ->

            val croppedImageOutputFile = File(context!!.cacheDir, "visualsearch-gallery.jpg")
            val originalBitmap = BitmapFactory.decodeFile(selectedImageFile.imagePath)
            val rotationDegrees = ExifInterface(selectedImageFile.imagePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                .orientationToDegrees()

            galleryPictureSubject.onNext(
                Triple(
                    originalBitmap,
                    croppedImageOutputFile,
                    rotationDegrees
                )
            )
        })

        galleryView.setup()
    }

    /**
     * Maps an EXIF orientation tag to degrees. Mirrored, transposed, normal and unknown tags all
     * give 0, so only the pure rotations are corrected.
     */
    private fun Int.orientationToDegrees() = when (this) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
