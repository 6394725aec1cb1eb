/*
 * Shows filter options as radio rows built from the standard_radio layout. The option's toString
 * becomes the label, and the label is hidden when that text is blank. The selected-state image is
 * the view reported to the base holder as the radio button. Whether a row is checked comes from
 * the option's own isSelected, not from the active flag the adapter passes in. The nested Builder
 * inflates the layout for each row.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.BaseFilterType
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter

class RadioButtonMrpMoneyViewHolder<T : BaseFilterType>(
        itemView: View
) : RadioAdapter.BaseRadioViewHolder<T>(itemView) {

    /**
     * The caller's isActive is ignored, so the base class receives the option's own isSelected
     * flag as the checked state.
     */
    override fun update(index: Int, option: T, isActive: Boolean) {
        super.update(index, option, option.isSelected)
    }

    private val radioBackground: FrameLayout by bindView(R.id.radio_background)
    private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
    private val boxText: AppCompatTextView by bindView(R.id.box_text)

    override fun radioButtonView(): View {
        return radioSelected
    }

    /**
     * A blank label, such as an empty string or only spaces, sets the text view to GONE so it
     * takes no space. Otherwise the text is set and made VISIBLE again, because the same holder
     * may have been hidden by an earlier option.
     */
    override fun onUpdate(option: T) {
        val stringName = option.toString()
        if (!stringName.isBlank()) {
            boxText.text = stringName
            boxText.visibility = View.VISIBLE
        } else {
            boxText.visibility = View.GONE
        }
    }

    /**
     * Creates a new holder with the row layout inflated against the parent, but not attached to
     * it.
     */
    class Builder<T : BaseFilterType> : RadioAdapter.ViewHolderBuilder<T>() {
        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<T> {
            return RadioButtonMrpMoneyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.standard_radio, parent, false)
            )
        }
    }
}
