/*
 * Row showing one applied voucher or coupon. Init inflates the layout and routes the close button
 * to the onCloseClick lambda. The caller then calls setupForVoucher or setupForCoupon to fill in
 * the texts. Voucher rows show their position number. Coupon rows hide the number and its badge
 * background with INVISIBLE, so the row keeps the same spacing as voucher rows.
 */
package app.mad.libs.mageclient.shared.bag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

class DiscountItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val sequenceNumberBackground: AppCompatImageView by this.bindView(R.id.sequence_number_background)
    private val sequenceNumber: AppCompatTextView by this.bindView(R.id.sequence_number)
    private val amountText: AppCompatTextView by this.bindView(R.id.amount_text)
    private val subTitleText: AppCompatTextView by this.bindView(R.id.sub_title_text)
    private val closeButton: AppCompatImageView by this.bindView(R.id.close_button)
    /**
     * The default does nothing. The click listener reads this field on each click, so reassigning
     * it after init still takes effect.
     */
    var onCloseClick = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.discount_item_view, this, true)
        closeButton.setOnClickListener {
            onCloseClick()
        }
    }

    fun setupForVoucher(voucherNumber: String, voucherAmount: Float, position: Int) {
        sequenceNumber.text = position.toString()
        // String.format uses the default locale, so 50f shows "R50.00 applied", or "R50,00
        // applied" where the comma is the decimal separator.
        amountText.text = "R${String.format("%.2f", voucherAmount)} applied"
        subTitleText.text = "Voucher $voucherNumber"
    }

    fun setupForCoupon(couponLabel: String, couponAmount: Float) {
        // Sets "0" but then hides the number and its background.
        sequenceNumber.text = "0"
        sequenceNumber.visibility = View.INVISIBLE
        sequenceNumberBackground.visibility = View.INVISIBLE
        amountText.text = "R${String.format("%.2f", couponAmount)} off total"
        subTitleText.text = "Coupon $couponLabel"
    }
}
