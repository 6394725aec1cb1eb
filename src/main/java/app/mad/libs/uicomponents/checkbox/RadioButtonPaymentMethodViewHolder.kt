/*
 * Shows a PaymentMethod as a radio row with caption, icon and new tag, plus an image view as the
 * selected indicator that the base holder shows or hides. Its nested Builder inflates the row
 * layout for RadioAdapter.
 */
package app.mad.libs.uicomponents.checkbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

class RadioButtonPaymentMethodViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<PaymentMethod>(itemView) {

    /**
     * The base class toggles this view's visibility to mark the row selected.
     */
    override fun radioButtonView(): View = radioSelected

    private val radioSelected by bindView<AppCompatImageView>(R.id.radio_selected)
    private val boxText: AppCompatTextView by bindView(R.id.box_text)
    private val newTag: AppCompatTextView by bindView(R.id.new_tag)
    private val image: AppCompatImageView by bindView(R.id.payment_method_image)

    override fun onUpdate(option: PaymentMethod) {
        boxText.text = option.description
        image.setImageDrawable(option.image)
        newTag.visibility = if (option.isNew) View.VISIBLE else View.GONE
    }

    class Builder : RadioAdapter.ViewHolderBuilder<PaymentMethod>() {
        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<PaymentMethod> {
            return RadioButtonPaymentMethodViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.payment_method_radio, parent, false)
            )
        }
    }
}
