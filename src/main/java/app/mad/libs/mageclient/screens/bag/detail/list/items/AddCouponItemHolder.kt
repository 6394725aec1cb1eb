/*
 * Holds a bag row for adding a coupon; it binds no data and only exposes its layout id.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R

class AddCouponItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        val layout = R.layout.bag_coupon_item
    }
}
