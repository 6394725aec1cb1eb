/*
 * Shows a single header row that summarises an in-store receipt inside a composite recycler list.
 * setHeaderInfo replaces the stored order and notifies the adapter. bindViewHolder then hands the
 * first stored order to HeaderViewHolder, which formats its date, totals, order number, payment
 * method, store name and division into text views. Taps on the status background are forwarded to
 * the lambda given to setOnClickListener, which is looked up at tap time. Binding calls first() on
 * the list, which throws on an empty list, so a row must not be bound before setHeaderInfo has
 * been called.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView

import org.threeten.bp.format.DateTimeFormatter

class HeaderAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    private val dataList = mutableListOf<InStoreOrder>()

    fun setHeaderInfo(receipt: InStoreOrder) {
        // Clearing before adding keeps at most one order in the list, so repeated calls replace
        // the header instead of stacking rows.
        dataList.clear()
        dataList.add(receipt)
        notifyDataSetChanged()
    }

    override fun getViewTypes(): List<ViewType> = listOf(HeaderViewType)

    override fun viewType(position: Int): ViewType = HeaderViewType

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder =
        when (viewType) {
            is HeaderViewType -> HeaderViewHolder(inflateLayout(parent, HeaderViewHolder.Layout))
            else -> throw Exception()
        }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is HeaderViewHolder -> {
                // Always binds the first order whatever the position, because the list holds no
                // more than one.
                viewHolder.setHeaderDetails(dataList.first())
                viewHolder.statusButtonGroupBackground.setOnClickListener {
                    // With no listener registered, the safe call turns the tap into a no-op.
                    clickListener?.clicked()
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.receipt_details_header
            /**
             * Kept in the companion so all header holders share one immutable formatter, which
             * prints day, month and four-digit year separated by slashes.
             */
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        }

        val statusButtonGroupBackground: View by bindView(R.id.status_button_group_background)

        private val receiptStatusHeader: AppCompatTextView by bindView(R.id.order_status_header)
        private val orderAmountText: AppCompatTextView by bindView(R.id.order_amount_text)
        private val orderVatText: AppCompatTextView by bindView(R.id.order_vat_amount_text)
        private val orderNumberText: AppCompatTextView by bindView(R.id.order_number_text)
        private val orderMethodText: AppCompatTextView by bindView(R.id.order_payment_method_text)
        private val addressText: AppCompatTextView by bindView(R.id.address_text)
        private val deliveryTypeText: AppCompatTextView by bindView(R.id.delivery_type_text)

        fun setHeaderDetails(receipt: InStoreOrder) {
            val dateString = receipt.date.format(formatter)
            receiptStatusHeader.text = "Bought $dateString"

            // The value is rounded to two decimals after an R prefix, so 1234.5 becomes
            // "R1234.50". String.format uses the default locale, so the decimal separator follows
            // the device setting.
            val orderTotal = String.format("R%.2f", receipt.orderTotals.grandTotal.value)
            orderAmountText.text = "Total $orderTotal"

            // taxTotal is nullable, so its value is read with a safe call before formatting with
            // the same R prefix and two decimals.
            val taxTotal = String.format("R%.2f", receipt.orderTotals.taxTotal?.value)
            orderVatText.text = "Vat $taxTotal"
            orderNumberText.text = "Order: ${receipt.number}"
            orderMethodText.text = "Payment Method: ${receipt.paymentMethod}"
            addressText.text = receipt.storeName
            // Shows the division through its toString, so the label is whatever that type prints.
            deliveryTypeText.text = receipt.division.toString()
        }
    }

    object HeaderViewType : ViewType()

    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun clicked()
    }

    /**
     * Stores a wrapper around the lambda; a later call replaces the earlier listener.
     */
    fun setOnClickListener(function: () -> Unit) {
        clickListener = object : ClickListener {
            override fun clicked() {
                function()
            }
        }
    }

    override fun dataList(): List<InStoreOrder> = dataList
}
