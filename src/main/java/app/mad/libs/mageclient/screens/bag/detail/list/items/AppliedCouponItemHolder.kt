/*
 * Shows one applied coupon row by passing its label and amount to the row view, which must be a
 * DiscountItemView.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.bag.DiscountItemView

class AppliedCouponItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        val layout = R.layout.applied_coupon_item
    }

    /**
     * The cast fails with ClassCastException if the holder was built on any other view type, and
     * the label and amount are passed in the reverse order to setupForCoupon.
     */
    fun setupCoupon(couponAmount: Float, couponLabel: String) {
        (itemView as DiscountItemView).setupForCoupon(couponLabel, couponAmount)
    }
}
