/*
 * Shows a customer's in-store orders in a RecyclerView, optionally grouped under "This Month" and
 * "Earlier" header rows. updateReceipts rebuilds a flat list in which null entries stand for
 * headers and records their positions in thisMonthIndex and earlierIndex. getItemViewType and
 * onBindViewHolder compare each position against those two indices to pick and fill a header or
 * receipt holder. Taps on receipt rows reach the callback registered through setOnReceiptClicked,
 * and do nothing until one is set.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import java.text.DecimalFormat
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class StoreReceiptAdapter()
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Null entries mark header rows
    private val receipts = ArrayList<InStoreOrder?>()
    private var clickedListener: ReceiptClickedListener? = null
    /**
     * Position of the "This Month" header; it is 0 when headers are shown and at least one receipt
     * falls in the current month, otherwise null.
     */
    var thisMonthIndex: Int? = null
    /**
     * Position of the "Earlier" header, set only when both groups are non-empty. For example, 3
     * current-month and 2 older receipts give [null, a, b, c, null, d, e] with earlierIndex 4.
     */
    var earlierIndex: Int? = null

    override fun getItemCount(): Int = receipts.size

    /**
     * Replaces all rows and resets both indices first, so stale header positions never survive a
     * new list. The order within each group follows receiptList.
     */
    fun updateReceipts(receiptList: List<InStoreOrder>, showHeaders: Boolean = false) {
        receipts.clear()
        thisMonthIndex = null
        earlierIndex = null
        if (showHeaders) {
            val thisMonths = receiptList.filter { it.date.inThisMonth() }
            val earlier = receiptList.filter { !it.date.inThisMonth() }
            if (thisMonths.isNotEmpty()) {
                receipts.add(null)
                thisMonthIndex = 0
                receipts.addAll(thisMonths)
            }
            // If every receipt is older, no header is added at all and the older receipts are
            // listed bare.
            if (thisMonths.isNotEmpty() && earlier.isNotEmpty()) {
                receipts.add(null)
                earlierIndex = receipts.size - 1
            }
            if (earlier.isNotEmpty()) {
                receipts.addAll(earlier)
            }
        } else {
            receipts.addAll(receiptList)
        }
        // The whole list is refreshed because rows and header positions may all have shifted.
        notifyDataSetChanged()
    }

    /**
     * Only the two header positions hold null entries, so every other position is a receipt.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (thisMonthIndex == position) || earlierIndex == position -> HeaderViewType
            else -> ReceiptViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HeaderViewType -> {
                val view = ViewUtil.inflateLayout(parent, HeaderViewHolder.Layout)
                HeaderViewHolder(view)
            }
            ReceiptViewType -> {
                val view = ViewUtil.inflateLayout(parent, ReceiptDetailsViewHolder.Layout)
                ReceiptDetailsViewHolder(view)
            }
            else -> throw Exception()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            when {
                thisMonthIndex == position -> {
                    // The first header sits at the top with no padding, while the "Earlier" header
                    // gets padding to separate it from the receipts above it.
                    holder.showTopPadding(false)
                    holder.setHeader("This Month")
                }
                earlierIndex == position -> {
                    holder.showTopPadding(true)
                    holder.setHeader("Earlier")
                }
            }
        }

        if (holder is ReceiptDetailsViewHolder) {
            // The lambda captures the position from bind time and reads the receipt only when the
            // row is tapped.
            holder.itemView.setOnClickListener {
                receipts[position]?.let { order ->
                    clickedListener?.orderSelected(order)
                }
            }
            receipts[position]?.let {
                holder.update(it)
            }
        }
    }

    /**
     * Wraps the lambda in a listener object, and each call replaces any earlier callback.
     */
    fun setOnReceiptClicked(f: (InStoreOrder) -> Unit) {
        clickedListener = object : ReceiptClickedListener {
            override fun orderSelected(order: InStoreOrder) {
                f(order)
            }
        }
    }

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val thisMonthHeader: AppCompatTextView by bindView(R.id.this_month_header)
        private val topPadding: FrameLayout by bindView(R.id.top_padding)

        companion object {
            const val Layout = R.layout.store_receipt_header
        }

        fun setHeader(text: String) {
            thisMonthHeader.text = text
        }

        fun showTopPadding(show: Boolean) {
            topPadding.visibility = when {
                show -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private class ReceiptDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val Layout = R.layout.store_receipt_item
            /**
             * Shared by all receipt holders to print dates as day/month/year.
             */
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        }

        private val dateText: AppCompatTextView by bindView(R.id.date_text)
        private val amountText: AppCompatTextView by bindView(R.id.amount_text)
        private val orderNumberText: AppCompatTextView by bindView(R.id.order_number_text)
        private val shopText: AppCompatTextView by bindView(R.id.shop_text)
        private val divisionText: AppCompatTextView by bindView(R.id.division_text)

        fun update(receipt: InStoreOrder) {
            // The pattern prefixes an "R" and forces two decimals, so 1234.5 prints as "R1,234.50"
            // with the default locale's separators.
            val df = DecimalFormat("R#,##0.00")
            dateText.text = "Bought ${receipt.date.format(formatter)}"
            amountText.text = "Total ${df.format(receipt.orderTotals.grandTotal.value)}"
            orderNumberText.text = "Order: ${receipt.number}"
            shopText.text = receipt.storeName
            divisionText.text = receipt.division.toString()
        }
    }

    interface ReceiptClickedListener {
        fun orderSelected(order: InStoreOrder)
    }

    /**
     * Returns true when the date is earlier than the same moment one calendar month before now.
     */
    private fun ZonedDateTime.olderThanMonth(): Boolean {
        val now = ZonedDateTime.now()
        val lastMonth = now.minus(1, ChronoUnit.MONTHS)
        return this.isBefore(lastMonth)
    }

    /**
     * Compares month and year with the current time in the system default zone, while the
     * receipt's own fields stay in its own zone.
     */
    private fun ZonedDateTime.inThisMonth(): Boolean {
        val now = ZonedDateTime.now()
        return month == now.month && year == now.year
    }

    /**
     * View type values that getItemViewType returns and onCreateViewHolder checks. Any other value
     * throws.
     */
    companion object {
        const val HeaderViewType = 0
        const val ReceiptViewType = 1
    }
}
