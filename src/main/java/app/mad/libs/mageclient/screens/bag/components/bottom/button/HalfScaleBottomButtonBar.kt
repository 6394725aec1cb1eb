/*
 * A bag-screen footer view that shows the total header, price and savings text and wraps a
 * checkout button behind BagButtonArea. Callers get button clicks as an Observable that drops
 * clicks while the button is busy, and can toggle its enabled and busy state. A
 * terms-and-conditions row appears only once showMtoTermsConditions has built its tappable link
 * and set the checkbox, and setOnTermsConditionsChecked forwards checkbox changes to the caller.
 * The bound child views come from the layout inflated in init, so they rely on that inflation
 * having run.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.button

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardCheckbox

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import za.callelix.mrp.util.setVisibilityFromBoolean

class HalfScaleBottomButtonBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), BagButtonArea {

    private val totalHeaderText: TextView by bindView(R.id.bag_item_total_header_text)
    private val totalText: TextView by bindView(R.id.bag_item_total_text)
    private val youSavedText: TextView by bindView(R.id.bag_item_you_save_text)
    private val bagCheckoutButton: StandardButton by bindView(R.id.bag_checkout_button)
    private val termsConditionsView: ConstraintLayout by bindView(R.id.terms_conditions_view)
    private val termsConditionsText: AppCompatTextView by bindView(R.id.terms_conditions_text)
    private val termsConditionsCheckBox: StandardCheckbox by bindView(R.id.terms_conditions_checkbox)

    init {
        // Inflating with attachToRoot true adds the layout's children under this FrameLayout,
        // which is where the bindView lookups find them.
        LayoutInflater.from(context).inflate(R.layout.bag_bottom_button_container, this, true)
    }

    fun setOnTermsConditionsChecked(onCheck: (Boolean) -> Unit) {
        termsConditionsCheckBox.setSelectionListener(onCheck)
    }

    /**
     * Sets the checkbox to setCheck and shows the terms row; onTermsClicked runs only when the
     * "Terms and Conditions" part of the text is tapped.
     */
    fun showMtoTermsConditions(setCheck: Boolean = false, onTermsClicked: () -> Unit) {
        val linkText = "I accept the Terms and Conditions"
        val text = SpannableString(linkText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                onTermsClicked.invoke()
            }
        }
        text.setSpan(clickableSpan, text.indexOf("Terms and Conditions"), text.indexOf("Terms and Conditions") + "Terms and Conditions".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)), text.indexOf("Terms and Conditions"),
                text.indexOf("Terms and Conditions") + "Terms and Conditions".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this@HalfScaleBottomButtonBar.termsConditionsText.text = text
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        this@HalfScaleBottomButtonBar.termsConditionsText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped link from flashing a background colour.
        this@HalfScaleBottomButtonBar.termsConditionsText.highlightColor = Color.TRANSPARENT
        this@HalfScaleBottomButtonBar.termsConditionsCheckBox.setSelectStatus(setCheck, false)
        termsConditionsView.setVisibilityFromBoolean(true)
    }

    override fun setData(price: String, itemCount: Int) {
        // An itemCount of 3 gives "Total (3)". Zero or a negative count gives "Total " with a
        // trailing space.
        val itemCountText = if (itemCount > 0) "($itemCount)" else ""
        totalHeaderText.text = "Total $itemCountText"
        totalText.text = price
    }

    override fun setDiscountText(discountText: String) {
        // The header is made INVISIBLE rather than GONE, so it keeps its space while the savings
        // text replaces it.
        totalHeaderText.visibility = if(discountText.isNotBlank()) View.INVISIBLE else View.VISIBLE
        youSavedText.setVisibilityFromBoolean(discountText.isNotBlank())
        youSavedText.text = discountText
    }

    override fun setButtonText(buttonLabel: String) {
        bagCheckoutButton.setText(buttonLabel)
    }

    override fun buttonClicks(): Observable<Unit> {
        // isBusy is checked at the moment of each click, so clicks made while the button is busy
        // are dropped rather than queued.
        return bagCheckoutButton.clicks().filter { !bagCheckoutButton.isBusy() }
    }

    override fun buttonEnabled(isEnabled: Boolean) {
        bagCheckoutButton.isEnabled = isEnabled
    }

    override fun setButtonBusy(isBusy: Boolean) {
        // true calls busy() and false calls idle(), so the same flag can switch the button either
        // way.
        if (isBusy) bagCheckoutButton.busy() else bagCheckoutButton.idle()
    }

}
