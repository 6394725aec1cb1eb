/*
 * Hosts the crop screen: it inflates a layout holding an OverlayView and cancel and confirm
 * buttons, styles them from XML attributes, and reports results as ImageCropUpdate events. The
 * bitmap setter passes the image to the overlay. Confirm asks the overlay for its selection in
 * source-bitmap pixels, cuts that region out and emits a Crop, while cancel emits a Cancel.
 */
package app.mad.libs.cropimageview.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.cropimageview.R
import app.mad.libs.cropimageview.models.ImageCropUpdate

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class CropImageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Null is ignored, so the last bitmap stays; confirmCrop dereferences it with !!, so it must
     * be set before confirming.
     */
    var bitmap: Bitmap? = null
        set(value) {
            if (value != null) {
                field = value
                overlayView.setImageBitmap(value)
            }
        }

    private val imageCropSubject: PublishSubject<ImageCropUpdate> = PublishSubject.create()
    /**
     * Read-only view of the subject; a PublishSubject replays nothing, so only subscribers present
     * at a click see its update.
     */
    val imageCropObservable: Observable<ImageCropUpdate> = imageCropSubject.hide()

    private val cancelButton: AppCompatButton
    private val confirmButton: AppCompatButton
    private val overlayView: OverlayView

    init {
        val crop = context.theme.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0)
        val cancelText = crop.getString(R.styleable.CropImageView_cancelText) ?: "Cancel"
        val confirmText = crop.getString(R.styleable.CropImageView_confirmText) ?: "Confirm"
        val hideCancelButton = crop.getBoolean(R.styleable.CropImageView_hideCancelButton, false)
        val hideConfirmButton = crop.getBoolean(R.styleable.CropImageView_hideConfirmButton, false)
        val customFont = crop.getString(R.styleable.CropImageView_customFont)?: "inter_regular"
        // Int.MIN_VALUE marks an unset attribute and is checked below, so a color with exactly
        // that value counts as unset.
        val rectangleFillColor = crop.getColor(R.styleable.CropImageView_rectangleFillColor, Int.MIN_VALUE)

        inflate(context, R.layout.crop_image_view, this)

        // VIEW BINDING
        cancelButton = findViewById<AppCompatButton>(R.id.crop_cancel_button)!!
        confirmButton = findViewById<AppCompatButton>(R.id.crop_confirm_button)!!
        overlayView = findViewById<OverlayView>(R.id.crop_overlay_view)!!

        // OVERLAY VIEW
        if (rectangleFillColor != Int.MIN_VALUE) {
            // Keeps only the RGB bits and prefixes alpha 55, e.g. 0xFF336699 becomes #55336699.
            val color = String.format("#55%06X", 0xFFFFFF and rectangleFillColor) // ALPHA + REQUESTED COLOR
            overlayView.setRectangleFillColor(Color.parseColor(color))
        }

        // BUTTONS
        if (hideCancelButton) {
            cancelButton.visibility = INVISIBLE
        }
        if (hideConfirmButton) {
            confirmButton.visibility = INVISIBLE
        }
        cancelButton.text = cancelText
        confirmButton.text = confirmText

        // FONT
        val typeface = getFont(context, customFont)
        cancelButton.typeface = typeface
        confirmButton.typeface = typeface

        // LISTENERS
        cancelButton.setOnClickListener { cancelCrop() }
        confirmButton.setOnClickListener { confirmCrop() }
    }

    fun cancelCrop() {
        imageCropSubject.onNext(ImageCropUpdate.Cancel())
        Timber.d("Cancel clicked!")
    }

    fun confirmCrop() {
        // Emits nothing while the overlay has no rectangle yet; the log below still runs.
        overlayView.getCroppedRectangle()?.let {
            Timber.d("X: ${it.x}, Y: ${it.y}, Width: ${it.width}, Height: ${it.height}")
            // The coordinates are in source-bitmap pixels; Bitmap.createBitmap throws if the
            // region reaches past the bitmap's edges.
            val croppedBitmap = Bitmap.createBitmap(bitmap!!, it.x, it.y, it.width, it.height)
            imageCropSubject.onNext(ImageCropUpdate.Crop(croppedBitmap))
        }
        Timber.d("Confirm clicked!")
    }

    private fun getFont(context: Context, customFont: String): Typeface? {
        return try {
            // Strips any path and extension, e.g. res/font/roboto_bold.ttf becomes roboto_bold,
            // then looks up that R.font field by reflection; any failure falls back to
            // inter_regular.
            val fontFileName = customFont.substringAfterLast('/').substringBefore('.')
            val fontField = R.font::class.java.getDeclaredField(fontFileName)
            ResourcesCompat.getFont(context, fontField.getInt(fontField))
        } catch (e: Exception) {
            ResourcesCompat.getFont(context, R.font.inter_regular)
        }
    }
}
