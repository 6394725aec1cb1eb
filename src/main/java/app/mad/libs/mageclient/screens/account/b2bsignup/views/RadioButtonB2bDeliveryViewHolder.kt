/*
 * Shows a B2BShippingMethod as a radio row that displays only the method's title. The Builder
 * inflates the b2b_delivery_radio layout and wraps it in this holder. onUpdate rewrites the title
 * each time the row is bound. radioButtonView returns the image view used as the row's selection
 * mark.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter

class RadioButtonB2bDeliveryViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<B2BShippingMethod>(itemView) {

    private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
    private val boxText: AppCompatTextView by bindView(R.id.box_text)

    override fun radioButtonView(): View = radioSelected

    override fun onUpdate(option: B2BShippingMethod) {
        boxText.text = option.title
    }

    class Builder : RadioAdapter.ViewHolderBuilder<B2BShippingMethod>() {
        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<B2BShippingMethod> {

            // The parent supplies layout params only, because attachToRoot is false.
            val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.b2b_delivery_radio,
                    parent,
                    false
            )

            return RadioButtonB2bDeliveryViewHolder(itemView)
        }
    }
}
