/*
 * Shows one sort or filter option as a row. Builder inflates standard_sort_radio_group, and update
 * sets the row's label and its selected state. radioButtonView gives the base adapter the
 * selection image.
 */
package app.mad.libs.mageclient.screens.account.myorders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter

class MyOrdersSortFilterViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<MyOrdersSortFilterRadioItem>(itemView) {

    private val radioSelected : AppCompatImageView by bindView(R.id.radio_selected)
    private val radioBackground : FrameLayout by bindView(R.id.radio_background)
    private val boxText: AppCompatTextView by bindView(R.id.box_text)

    override fun radioButtonView(): View {
        return radioSelected
    }

    /**
     * The row's active state comes from option.isSelected, so the selection that is shown follows
     * the item data.
     */
    override fun update(index: Int, option: MyOrdersSortFilterRadioItem, isActive: Boolean) {
        // Stores the row position in the base holder before the label and state are refreshed.
        this.index = index
        onUpdate(option)
        setActive(option.isSelected)
    }

    override fun onUpdate(option: MyOrdersSortFilterRadioItem) {
        boxText.text = option.label
    }

    class Builder : RadioAdapter.ViewHolderBuilder<MyOrdersSortFilterRadioItem>() {
        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<MyOrdersSortFilterRadioItem> {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.standard_sort_radio_group, parent, false)
            return MyOrdersSortFilterViewHolder(itemView)
        }
    }
}
