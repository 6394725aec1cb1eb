/*
 * Renders a promotional checkbox row with an image. The two update overloads differ only in the
 * image source: one loads a URL with Glide, the other uses a drawable resource. Both run setup
 * first, which sets the checkbox label and state and wires row clicks and selection changes.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.items

import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.StandardCheckbox

import com.bumptech.glide.Glide

class PromoVirtualItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var isSelected: Boolean = false

    private val promoStandardCheckbox: StandardCheckbox by bindView(R.id.bag_promo_standard_checkbox)

    private val promoImage: AppCompatImageView by bindView(R.id.bag_promo_image)

    fun update(checkBoxLabel: String,
            isSelected: Boolean,
            onSelected: (Boolean) -> Unit,
            promoImageUrl: String) {

        setup(checkBoxLabel, isSelected, onSelected)
        // Glide loads the image asynchronously and binds the request to promoImage.
        Glide.with(promoImage)
                .load(promoImageUrl)
                .into(promoImage)
    }

    fun update(
        checkBoxLabel: String,
        isSelected: Boolean,
        onSelected: (Boolean) -> Unit,
        @DrawableRes drawableRes: Int
    ) {
        setup(checkBoxLabel, isSelected, onSelected)
        // If the resource yields no drawable, the image view keeps whatever it showed before.
        ResourcesCompat.getDrawable(itemView.context.resources, drawableRes, null)?.let {
            promoImage.setImageDrawable(it)
        }
    }

    private fun setup(checkBoxLabel: String, isSelected: Boolean, onSelected: (Boolean) -> Unit) {
        promoStandardCheckbox.setText(checkBoxLabel)
        promoStandardCheckbox.setSelectStatus(isSelected)
        // A tap anywhere on the row toggles the checkbox, so the whole row acts as the tap target.
        itemView.setOnClickListener {
            promoStandardCheckbox.toggle()
        }
        // Selection changes from the checkbox are reported through onSelected.
        promoStandardCheckbox.setSelectionListener(onSelected)
    }

    companion object {
        val layout = R.layout.bag_promo_virtual_item
    }
}
