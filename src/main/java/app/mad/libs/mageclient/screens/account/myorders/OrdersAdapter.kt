/*
 * Shows a customer's orders in a RecyclerView: one row per order, plus a trailing loader row while
 * more are being fetched. Orders come from the ItemListData held by the adapter, which callers
 * reach through dataFeed. The busy flag and that data's count decide the row count and the view
 * type of each position. onBindViewHolder fills each order row from an Order and starts the
 * animation in the loader row. Clicks are passed to whatever lambda was last given to
 * setOnOrderClicked.
 */
package app.mad.libs.mageclient.screens.account.myorders

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.myorders.extensions.deliveryType
import app.mad.libs.mageclient.screens.account.myorders.extensions.headerText
import app.mad.libs.mageclient.screens.account.myorders.extensions.streetAddress
import app.mad.libs.mageclient.screens.account.myorders.extensions.toStatusString
import app.mad.libs.mageclient.shared.product.data.ItemListData
import app.mad.libs.mageclient.shared.product.data.ItemListDataFeed
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.imageview.ImagePreviewStrip
import org.threeten.bp.format.DateTimeFormatter
import za.callelix.mrp.util.setVisibilityFromBoolean

class OrdersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adds the loader row only while at least one order is present; with no orders it has no
     * effect.
     */
    var busy: Boolean = false
    private var clickedListener: OrderClickedListener? = null
    /**
     * dataFeed returns this same object typed as ItemListDataFeed, and the adapter reads counts
     * and items from it.
     */
    private val data = ItemListData<Order>(this)

    fun dataFeed(): ItemListDataFeed<Order> = data

    // While busy, an extra trailing row shows the loader
    override fun getItemCount() = if (data.itemCount() > 0 && busy) data.itemCount() + 1 else data.itemCount()

    /**
     * Any position past the last order is the loader row; with 5 orders and busy set, the count is
     * 6 and position 5 maps to the loader.
     */
    override fun getItemViewType(position: Int) = when {
        position < data.itemCount() -> HolderType.ProductType.getIndex()
        else -> HolderType.LoaderType.getIndex()
    }

    /**
     * An unknown view type falls back to an order row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =

            when (viewType) {
                HolderType.ProductType.getIndex() -> OrderDetailsViewHolder(
                        ViewUtil.inflateLayout(
                                parent,
                                OrderDetailsViewHolder.Layout
                        ))
                HolderType.LoaderType.getIndex() -> LoaderViewHolder(ViewUtil.inflateLayout(
                        parent,
                        LoaderViewHolder.Layout
                ))
                else -> OrderDetailsViewHolder(
                        ViewUtil.inflateLayout(
                                parent,
                                OrderDetailsViewHolder.Layout
                        ))
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is OrderDetailsViewHolder) {
            // The listener is read when the click happens, so a listener set after binding still
            // applies; with none set, clicks do nothing.
            holder.itemView.setOnClickListener { clickedListener?.orderSelected(data.get(position)) }
            holder.update(data[position])
        }
        if (holder is LoaderViewHolder) {
            holder.activityOverlay.playLoader()
        }
    }

    /**
     * Wraps the lambda in an OrderClickedListener and replaces any earlier listener.
     */
    fun setOnOrderClicked(f: (Order) -> Unit) {

        clickedListener = object : OrderClickedListener {
            override fun orderSelected(order: Order) {
                f(order)
            }
        }
    }

    interface OrderClickedListener {
        fun orderSelected(order: Order)
    }

    class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object { val Layout = R.layout.category_loader_view }
        val activityOverlay: ActivityOverlay by bindView(R.id.activity_loader)
    }

    private class OrderDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object { val Layout = R.layout.order_details_item }

        private val headerBig: AppCompatTextView   by bindView(R.id.header_big)
        private val headerSmall: AppCompatTextView by bindView(R.id.header_small)
        private val priceText: AppCompatTextView   by bindView(R.id.price_text)
        private val addressText: AppCompatTextView by bindView(R.id.address_text)
        private val orderText: AppCompatTextView   by bindView(R.id.order_text)
        private val deliveryTypeText: AppCompatTextView by bindView(R.id.delivery_type_text)
        private val tag: AppCompatTextView by bindView(R.id.tag)
        private val imageStrip: ImagePreviewStrip  by bindView(R.id.image_strip)

        /**
         * Clears and hides every field first, because a recycled holder still shows the previous
         * order's content.
         */
        fun update(order: Order) {

            headerBig.visibility = View.GONE
            headerSmall.visibility = View.GONE

            headerBig.setText("")
            headerSmall.setText("")
            priceText.setText("")
            addressText.setText("")
            orderText.setText("")
            deliveryTypeText.setText("")
            tag.setText("")
            imageStrip.setImages(emptyList())

            val monthDateFormatter = DateTimeFormatter.ofPattern("dd MMMM")
            val fullDateFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
            val monthDateText = order.date.format(monthDateFormatter)
            val fullDateText = order.date.format(fullDateFormatter)

            headerBig.visibility = View.VISIBLE
            headerBig.text = order.headerText()

            // Counts as a money purchase only when the carrier is blank and some item's SKU
            // contains "mrpmoney".
            val isMrpMoneyOrder = order.carrier.isBlank() && order.items.any { it.sku.contains("mrpmoney") }

            // A grand total of 149.5 is shown as "Total R149.50".
            priceText.text = "Total " + String.format("R%.2f", order.orderTotals.grandTotal.value)

            val streetText = order.streetAddress()
            // The address line is hidden when the street text is blank.
            with(addressText) {
                text = streetText
                setVisibilityFromBoolean(streetText.isNotBlank())
            }

            orderText.text = "Order: ${order.number}"

            // Money purchases get a fixed label, and other orders use their delivery type; the
            // label is hidden when blank.
            deliveryTypeText.text = if (isMrpMoneyOrder) "Mrp Money Purchase" else order.deliveryType()
            deliveryTypeText.setVisibilityFromBoolean(!deliveryTypeText.text.isBlank())

            // The carrier check ignores case. A "Delivered" order whose carrier is "Door to Door"
            // stays "Delivered", while one with carrier "Store" shows "Collected".
            tag.text = if (order.currentStatus.toStatusString() == "Delivered" && !order.carrier.contains("Door", true)) "Collected" else order.currentStatus.toStatusString()

            // Money items get no thumbnail. The others use their scene7 image URL when present, or
            // else an image built from the SKU and the division taken from the parent SKU, with
            // Apparel as the fallback.
            imageStrip.setImages(order.items.filter { !it.sku.contains("mrpmoney") }.map {
                when {
                    !it.scene7ImageUrl.isNullOrBlank() -> Scene7Image.defaultImageForSku(it.scene7ImageUrl ?: "").urlForSmallImage()
                    else -> Scene7Image.defaultImageForSku(it.sku, Division.fromParentSku(it.parentSku ?: "") ?: Division.Apparel).urlForSmallImage()
                }
            })
        }
    }

    /**
     * getIndex values are the view type ints used by getItemViewType and onCreateViewHolder, so
     * they must stay distinct.
     */
    sealed class HolderType {
        object ProductType : HolderType() { fun getIndex() = 0 }
        object LoaderType : HolderType() { fun getIndex() = 1 }
    }
}
