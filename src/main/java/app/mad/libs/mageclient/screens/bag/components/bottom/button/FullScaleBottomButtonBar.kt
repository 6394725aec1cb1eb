/*
 * Button bar that inflates bag_express_bottom_area into itself. It writes a subtotal line and a
 * total price into two text views. It maps the enabled, busy, label and click calls onto one
 * StandardButton.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

import com.jakewharton.rxbinding3.view.clicks

class FullScaleBottomButtonBar : FrameLayout, BagButtonArea {

  private val subtotalLabel by bindView<TextView>(R.id.bag_bottom_bar_subtotal_label)
  private val totalText by bindView<TextView>(R.id.bag_bottom_bar_total_text)

  private val checkoutButton by bindView<StandardButton>(R.id.bag_checkout_button)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.bag_express_bottom_area, this, true)
  }

  /**
   * A call without itemCount uses the interface default of 0. Price is shown verbatim:
   * setData("99.00", 3) shows "Subtotal (3 Items): " and "99.00".
   */
  override fun setData(price: String, itemCount: Int) {
    subtotalLabel.text = "Subtotal ($itemCount Items): "
    totalText.text = price
  }

  override fun setDiscountText(discountText: String) {
  }

  override fun setButtonText(buttonLabel: String) {
    checkoutButton.setText(buttonLabel)
  }

  /**
   * Each call returns a fresh RxBinding click Observable for the checkout button.
   */
  override fun buttonClicks() = checkoutButton.clicks()

  override fun buttonEnabled(isEnabled: Boolean) {
    checkoutButton.isEnabled = isEnabled
  }

  override fun setButtonBusy(isBusy: Boolean) {
    // The StandardButton's busy() and idle() switch its state, and true selects busy.
    if (isBusy) checkoutButton.busy() else checkoutButton.idle()
  }
}
