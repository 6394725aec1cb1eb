/*
 * Supplies the single order-summary header row of the order details list as one section of a
 * composite recycler adapter. setHeaderInfo replaces the held order and refreshes. bindViewHolder
 * fills the header from that order and sends taps on the status area to the callback registered
 * with setOnClickListener. Binding reads the first list entry, so setHeaderInfo must have run
 * before any row is bound.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.account.myorders.extensions.deliveryType
import app.mad.libs.mageclient.screens.account.myorders.extensions.headerText
import app.mad.libs.mageclient.screens.account.myorders.extensions.streetAddress
import app.mad.libs.uicomponents.util.bindView

import org.threeten.bp.format.DateTimeFormatter

import za.callelix.mrp.util.setVisibilityFromBoolean

class HeaderAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {
    private var clickListener: ClickListener? = null
    /**
     * Holds at most one order: setHeaderInfo clears before adding, so the section has zero or one
     * row.
     */
    private val dataList: MutableList<Order> = mutableListOf()

    override fun dataList(): List<Order> {
        return dataList
    }

    fun setHeaderInfo(order: Order) {
        // Clearing first stops repeated calls from adding more header rows; a second order
        // replaces the first.
        dataList.clear()
        dataList.add(order)
        notifyDataSetChanged()
    }

    override fun getViewTypes(): List<ViewType> {
        return listOf(HeaderViewType)
    }

    override fun viewType(position: Int): ViewType {
        return HeaderViewType
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is HeaderViewType -> HeaderViewHolder(inflateLayout(parent, R.layout.order_details_header))
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is HeaderViewHolder -> {
                // Position is ignored because the list never holds more than one order.
                viewHolder.setHeaderDetails(dataList.first())
                // A tap before setOnClickListener is called does nothing, since the listener is
                // still null.
                viewHolder.statusButtonGroupBackground.setOnClickListener {
                    clickListener?.clicked()
                }
            }
        }
    }

    /**
     * Each call replaces the earlier callback with a new ClickListener wrapping the lambda.
     */
    fun setOnClickListener(function: () -> Unit) {
        clickListener = object : ClickListener {
            override fun clicked() {
                function()
            }
        }
    }

    interface ClickListener {
        fun clicked()
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val orderStatusHeader: AppCompatTextView by bindView(R.id.order_status_header)
        private val orderAmountText: AppCompatTextView by bindView(R.id.order_amount_text)
        private val orderNumberText: AppCompatTextView by bindView(R.id.order_number_text)
        private val addressText: AppCompatTextView by bindView(R.id.address_text)
        private val deliveryTypeText: AppCompatTextView by bindView(R.id.delivery_type_text)
        val statusButtonGroupBackground: View by bindView(R.id.status_button_group_background)

        fun setHeaderDetails(order: Order) {
            orderStatusHeader.text = order.headerText()
            // The grand total is shown with two decimals after an R prefix, so 1234.5 becomes
            // "Total R1234.50". String.format uses the default locale, so the decimal separator
            // follows that locale.
            orderAmountText.text = "Total ${String.format("R%.2f", order.orderTotals.grandTotal.value)}"
            orderNumberText.text = "Order: ${order.number}"
            addressText.text = order.streetAddress()
            // The address line's visibility follows whether the street address has any non-blank
            // text; the same rule applies to the delivery type below.
            addressText.setVisibilityFromBoolean(order.streetAddress().isNotBlank())
            deliveryTypeText.text = order.deliveryType()
            deliveryTypeText.setVisibilityFromBoolean(order.deliveryType().isNotBlank())
        }

        companion object {
            val Layout: Int = R.layout.order_details_header
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM")
        }
    }

    object HeaderViewType : ViewType()
}
