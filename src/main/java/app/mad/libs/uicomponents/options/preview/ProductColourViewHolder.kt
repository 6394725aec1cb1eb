/*
 * Binds one swatch cell by loading its image through Glide with a ColourItemBitmapTransform, and
 * shows the active indicator only for the active cell. A swatch url takes precedence over
 * everything else. Failing that, a swatch with a hash value and no drawable gets the fixed colour
 * block drawable, and any other swatch leaves the image empty.
 */
package app.mad.libs.uicomponents.options.preview

import android.os.Build
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.ColourItemBitmapTransform
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.util.bindView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ProductColourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val skuImage by bindView<AppCompatImageView>(R.id.product_swatch_item_image_container)
    val activeIndicator by bindView<AppCompatImageView>(R.id.product_swatch_active_indicator)

    fun update(swatch: ColourSwatch, isActive: Boolean = false) {
        // A fresh transform and request options are built on every bind, using the item view's
        // context.
        val circleTransformation = ColourItemBitmapTransform(itemView.context, 0.5f)
        val colourRequestOptions = RequestOptions()
            .transform(circleTransformation)

        when {
            swatch.url != null -> {
                val url = swatch.url
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    Glide
                        .with(itemView.context)
                        .load(url)
                        .apply(colourRequestOptions)
                        .into(skuImage)
                } else {
                    Glide
                        .with(itemView.context)
                        .load(url)
                        .apply(colourRequestOptions)
                        .into(skuImage)
                }

            }
            // without a URL, fall back to the plain colour block when there is no drawable but a hash value
            !swatch.hasDrawable() && swatch.hasHashValue() -> {
                Glide
                    .with(itemView.context)
                    .load(R.drawable.swatch_colour_block)
                    .apply(colourRequestOptions)
                    .into(skuImage)
            }
            else -> {
                // Clearing cancels any Glide request still pending for this recycled view, so an
                // earlier swatch's image cannot arrive after the view is emptied.
                Glide
                    .with(itemView.context)
                    .clear(skuImage)
                skuImage.setImageDrawable(null)
            }
        }

        // INVISIBLE rather than GONE keeps the indicator's layout space reserved in inactive
        // cells.
        activeIndicator.visibility = if (isActive) { View.VISIBLE } else { View.INVISIBLE }
    }
}
