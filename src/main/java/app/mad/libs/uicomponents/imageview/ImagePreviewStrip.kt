/*
 * Shows preview images for one entity in six fixed image slots with an overlay on the last slot.
 * setImages clears every slot and the overlay, loads up to six URLs with Glide, and shows a "+N"
 * count when there are more. The whole strip is hidden when the list is empty, so each call fully
 * replaces what the previous call showed.
 */
package app.mad.libs.uicomponents.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide

/**
 * Image previews for a given entity.
 * Shows up to six images and a "+N" count for the images beyond those.
 */
class ImagePreviewStrip(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val image1 by bindView<AppCompatImageView>(R.id.image1)
    private val image2 by bindView<AppCompatImageView>(R.id.image2)
    private val image3 by bindView<AppCompatImageView>(R.id.image3)
    private val image4 by bindView<AppCompatImageView>(R.id.image4)
    private val image5 by bindView<AppCompatImageView>(R.id.image5)
    private val image6 by bindView<AppCompatImageView>(R.id.image6)
    private val imageList by bindView<LinearLayout>(R.id.image_list)
    /**
     * Overlay on the last slot, shown only when there are more images than slots.
     */
    private val lastItemFade by bindView<FrameLayout>(R.id.last_item_fade)
    private val lastItemMoreText by bindView<AppCompatTextView>(R.id.last_item_more_text)

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.image_preview_strip, this, true)

    }

    fun setImages(previewImages: List<String>) {
        val imageViews = listOf(image1, image2, image3, image4, image5, image6)

        // Negative or zero when the images fit, e.g. 4 images give -2, while 9 images give 3.
        val additionalCount = previewImages.size - imageViews.size

        // Clears images from the previous call so that a shorter list leaves no stale pictures in
        // the later slots.
        imageViews.forEach {
            it.setImageResource(0)
        }
        lastItemFade.visibility = View.GONE
        lastItemMoreText.text = ""

        // Images past the sixth are never loaded; they only add to the count.
        previewImages.forEachIndexed { index, image ->
            if (index < imageViews.size) {
                Glide.with(context)
                        .load(image)
                        .into(imageViews[index])
            }
            // index equals 6 only on the seventh image, so the overlay is set once, e.g. "+3" for
            // nine images.
            if (additionalCount > 0 && index == imageViews.size) {
                lastItemFade.visibility = View.VISIBLE
                lastItemMoreText.text = "+$additionalCount"
            }
        }
        // An empty list hides the strip after the slots are cleared, so showing it again with new
        // images starts blank.
        visibility = if (previewImages.isEmpty()) View.GONE else View.VISIBLE
    }
}
