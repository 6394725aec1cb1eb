/*
 * Shows one product sort option in a row inflated from standard_sort_radio_group. The Builder
 * inflates the row and wraps it. update records the row index, writes the option's label into the
 * text view and sets the selected state from the option itself.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter

class PLPSortViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<ProductSortItem>(itemView) {

    //view
    private val radioSelected : AppCompatImageView by bindView(R.id.radio_selected)
    private val radioBackground : FrameLayout by bindView(R.id.radio_background)
    private val boxText : AppCompatTextView by bindView(R.id.box_text)

    /**
     * The selection image is the view handed to the base class as this row's radio button.
     */
    override fun radioButtonView(): View = radioSelected

    override fun update(index: Int, option: ProductSortItem, isActive : Boolean) {
        this.index = index
        onUpdate(option)
        // The selected state comes from option.isSelected; this override does not read the
        // isActive argument.
        setActive(option.isSelected)
    }

    override fun onUpdate(option: ProductSortItem) {
        boxText.text = option.label
    }

    class Builder : RadioAdapter.ViewHolderBuilder<ProductSortItem>() {

        override fun buildViewHolder(parent: ViewGroup) : RadioAdapter.BaseRadioViewHolder<ProductSortItem> {
            // With attachToRoot false, the inflated row gets layout params from parent but is not
            // added to it.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.standard_sort_radio_group, parent, false)
            return PLPSortViewHolder(view)
        }
    }
}
