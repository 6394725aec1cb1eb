/*
 * Renders one insurance plan option as a radio row. The row shows the title in black, then the
 * description in dark grey italics after a space, with the price in its own text view. The nested
 * builder inflates the row layout, and RadioGroupInsuranceOption hands that builder to its base so
 * the group can create these holders.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct.PlanOption
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.util.getColorResource

class RadioButtonInsuranceViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<PlanOption>(itemView) {

    private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
    private val labelText: AppCompatTextView by bindView(R.id.label_text)
    private val priceText: AppCompatTextView by bindView(R.id.price_text)

    /**
     * Hands the base holder the selected-state image as its radio button view.
     */
    override fun radioButtonView(): View = radioSelected

    override fun onUpdate(option: PlanOption) {
        // Span ranges come from the title length. For title "Basic" and description "cover" the
        // text is "Basic cover" (length 11). Black covers 0 to 5 and grey italics cover 6 to 11,
        // so the space at index 5 stays unstyled.
        val spanText = SpannableStringBuilder("${option.title} ${option.description}").apply {
            setSpan(
                ForegroundColorSpan(labelText.context.getColorResource(R.color.black)),
                0,
                option.title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Starts one past the title to skip the separating space.
            setSpan(
                ForegroundColorSpan(labelText.context.getColorResource(R.color.dark_grey)),
                option.title.length + 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.ITALIC), option.title.length + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        labelText.text = spanText
        // The price is shown as given, with no formatting.
        priceText.text = option.price
    }

    class Builder : RadioAdapter.ViewHolderBuilder<PlanOption>() {
        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<PlanOption> {
            // Passing false for attachToRoot leaves attaching the row to the caller.
            return RadioButtonInsuranceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.radio_insurance, parent, false)
            )
        }
    }
}
