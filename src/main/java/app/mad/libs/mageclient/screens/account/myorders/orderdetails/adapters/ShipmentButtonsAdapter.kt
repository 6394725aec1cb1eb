/*
 * Lists an order's shipments as tappable tracking buttons under one header row. update replaces
 * the shipments and refreshes the whole list. itemCount adds the header only when the base count
 * is nonzero, so an order with no shipments shows no header. Position 0 maps to the header type
 * and each later position to a button for the shipment one index earlier. Tapping a button passes
 * that shipment's tracking number to the function given to setOnShipmentButtonClicked.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.OrderShipment
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView

class ShipmentButtonsAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {
    private val dataList = mutableListOf<OrderShipment>()
    private var shipmentButtonClickedListener: ButtonClickListener? = null

    override fun dataList(): MutableList<OrderShipment> = dataList

    fun update(data: List<OrderShipment>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    // One extra row for the header when there are shipments
    override fun itemCount(): Int {
        // A base count of 2 gives 3 rows: the header at 0 and buttons at 1 and 2. A base count of
        // 0 stays 0 rather than showing a lone header.
        return if (super.itemCount() > 0) (super.itemCount() + 1) else 0
    }

    object HeaderViewType : ViewType()
    object ButtonViewType : ViewType()

    override fun getViewTypes(): List<ViewType> {
        return listOf(HeaderViewType, ButtonViewType)
    }

    override fun viewType(position: Int): ViewType {
        return if (position == 0) HeaderViewType else ButtonViewType
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is HeaderViewType -> HeadingViewHolder(inflateLayout(parent, R.layout.order_details_shipment_header))
            is ButtonViewType -> ButtonViewHolder(inflateLayout(parent, R.layout.order_details_shipment_button))
            else -> throw Exception()
        }
    }

    /**
     * The header row holds no data and is not bound. Button rows are offset by one, so position 2
     * reads dataList[1].
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (dataList.size > 0) {
            if (position > 0) {
                (viewHolder as? ButtonViewHolder)?.let { buttonViewHolder ->

                    val shipment = dataList()[position - 1]
                    buttonViewHolder.setUpButton(shipment)
                    // The shipment is captured at bind time; a tap before any listener is
                    // registered does nothing.
                    buttonViewHolder.itemView.setOnClickListener {
                        shipmentButtonClickedListener?.clicked(shipment.trackingNumber)
                    }
                }
            }
        }
    }

    class HeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.order_details_shipment_header
        }
    }

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.order_details_shipment_button
        }

        private val buttonText: AppCompatTextView by bindView(R.id.button_text)

        fun setUpButton(data: OrderShipment) {
            // The label is the tracking title; the tracking number is used only when the button is
            // clicked.
            buttonText.text = data.trackingTitle
        }
    }

    /**
     * Wraps the lambda and stores it. The String it receives is the shipment's tracking number,
     * though the interface calls it url.
     */
    fun setOnShipmentButtonClicked(function: (String) -> Unit) {
        this.shipmentButtonClickedListener = object : ButtonClickListener {
            override fun clicked(url: String) {
                function(url)
            }
        }
    }

    interface ButtonClickListener {
        fun clicked(url: String)
    }
}
