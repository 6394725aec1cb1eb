/*
 * Shows an order's status history as a list that collapses to its first entry and expands to every
 * entry when that first row is tapped. All entries stay in dataList, while the base adapter only
 * sees shownDataList. update refills both lists according to the current open state. show and hide
 * swap shownDataList between one entry and all of them and send per-row insert or remove
 * notifications rather than a full refresh. bindViewHolder works out per-row flags from the
 * position, and the view holder turns each flag into a view's visibility.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderStatusHistoryItem
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.layout.GenericDivider
import org.threeten.bp.format.DateTimeFormatter

class OrderStatusHistoryAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    /**
     * Every history entry from the last update, kept while collapsed so show can restore the rest.
     */
    private val dataList = mutableListOf<OrderStatusHistoryItem>()
    /**
     * Rows exposed through dataList(): only the first entry when collapsed, all entries when open.
     */
    private val shownDataList = mutableListOf<OrderStatusHistoryItem>()
    private var clickListener: ClickListener? = null
    /**
     * Expanded state; update does not reset it, so new data keeps the current open or collapsed
     * layout.
     */
    private var isOpen = false

    override fun dataList(): MutableList<OrderStatusHistoryItem> = shownDataList

    fun update(data: List<OrderStatusHistoryItem>) {
        dataList.clear()
        dataList.addAll(data)
        shownDataList.clear()
        if (data.isNotEmpty()) {
            // Collapsed shows only the first entry; empty input shows no rows, so there is no row
            // to tap for expanding.
            shownDataList.addAll(if (!isOpen) listOf(data[0]) else data)
        }
        notifyDataSetChanged()
    }

    /**
     * Row 0 is notified as changed so its chevron flips, then each further row gets one insert:
     * four entries give inserts at 1, 2 and 3.
     */
    private fun show() {
        if (!isOpen) {
            shownDataList.clear()
            shownDataList.addAll(dataList)
        }
        isOpen = true
        notifyItemChanged(0)
        for (index in 1 until dataList.size) {
            notifyItemInserted(index)
        }
    }

    /**
     * Shrinks the shown rows back to the first entry and flips the chevron on row 0.
     */
    private fun hide() {
        if (isOpen) {
            shownDataList.clear()
            shownDataList.add(dataList[0])
        }
        isOpen = false
        notifyItemChanged(0)
        // Each removal at position 1 shifts the next row up into position 1, so removing there
        // size-1 times clears every row after the first.
        for (index in 1 until dataList.size) {
            notifyItemRemoved(1)
        }
    }

    object OrderStatusHistoryViewType : ViewType()

    override fun getViewTypes(): List<ViewType> = listOf(OrderStatusHistoryViewType)

    override fun viewType(position: Int): ViewType = OrderStatusHistoryViewType

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is OrderStatusHistoryViewType -> OrderStatusHistoryViewHolder(inflateLayout(parent, R.layout.order_details_history_item))
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val first = position == 0
        // last is true only for the second row, which then gets no top connector.
        val last = position == 1
        // separator marks the final shown row when it is not row 0; a collapsed list has no such
        // row.
        val separator = position > 0 && position == shownDataList.size - 1
        if (viewHolder is OrderStatusHistoryViewHolder) {
            // The first row expands or collapses the rest of the history
            if (first) {
                // Only row 0 gets the toggle listener, which picks show or hide from isOpen at the
                // moment of the tap.
                viewHolder.itemView.setOnClickListener {
                    if (!isOpen) show() else hide()
                }
            }
            // With three rows open, row 0 gets a divider and a chevron but no connectors, row 1
            // gets only a bottom connector, and row 2 gets a divider, bottom padding and a top
            // connector.
            viewHolder.setOrderHistoryItemDetails(shownDataList[position],
                    first || separator,
                    first && dataList.size > 1,
                    separator,
                    isOpen,
                    !first && !last,
                    !first && !separator,
                    first)
        }
    }

    class OrderStatusHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val Layout = R.layout.order_details_history_item
        }

        private val topConnector: FrameLayout by bindView(R.id.top_connector)
        private val bottomConnector: FrameLayout by bindView(R.id.bottom_connector)
        private val bottomPadding: FrameLayout by bindView(R.id.extra_bottom_padding)
        private val divider: GenericDivider by bindView(R.id.divider)
        private val statusText: AppCompatTextView by bindView(R.id.status_text)
        private val dateText: AppCompatTextView by bindView(R.id.date_text)
        private val chevronImage: AppCompatImageView by bindView(R.id.chevron_image)
        private val itemImage: AppCompatImageView by bindView(R.id.item_image)

        fun setOrderHistoryItemDetails(historyItem: OrderStatusHistoryItem,
                                       showDivider: Boolean,
                                       showChevron: Boolean,
                                       bottomPadding: Boolean,
                                       isOpen: Boolean,
                                       topConnector: Boolean,
                                       bottomConnector: Boolean,
                                       isFirstItem: Boolean) {
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            chevronImage.visibility = if (showChevron) View.VISIBLE else View.GONE
            // The parameters share names with the view fields, so this. is needed to reach the
            // views.
            this.bottomPadding.visibility = if (bottomPadding) View.VISIBLE else View.GONE
            this.topConnector.visibility = if (topConnector) View.VISIBLE else View.GONE
            this.bottomConnector.visibility = if (bottomConnector) View.VISIBLE else View.GONE
            chevronImage.setImageResource(if (isOpen) R.drawable.chevron_up else R.drawable.chevron_down)
            // The icon drawable depends on whether this is the first row as well as on the status.
            itemImage.setImageDrawable(ContextCompat.getDrawable(itemImage.context, historyItem.statusIcon.resourceDrawable(isFirstItem)))
            statusText.text = historyItem.statusString
            // A missing date hides the date view; a present date makes it visible again, because a
            // row that was hidden earlier may be reused.
            if (historyItem.date == null) dateText.visibility = View.GONE else {
                dateText.visibility = View.VISIBLE
                // Two-digit day, two-digit month and four-digit year, separated by slashes.
                dateText.text = historyItem.date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }
        }
    }

    /**
     * Wraps the lambda in a ClickListener and stores it, replacing any earlier listener.
     */
    fun setOnClickListener(function: () -> Unit) {
        this.clickListener = object : OrderStatusHistoryAdapter.ClickListener {
            override fun clicked() {
                function()
            }
        }
    }

    interface ClickListener {
        fun clicked()
    }
}
