/*
 * Shows applied gift vouchers as a list with one header row followed by a row per voucher. The
 * screen pushes new entries through update, and rows are then bound by position, one step past the
 * header. A row's close action passes that voucher's number to the callback set through
 * setOnCloseClicked.
 */
package app.mad.libs.mageclient.screens.bag.payment.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.shared.bag.DiscountItemView

class GiftVoucherAdapter(recyclerAdapter: CompositeRecyclerAdapter) :
    CompositeAdapter(recyclerAdapter) {

    /**
     * Stays null until setOnCloseClicked runs, so close clicks before then do nothing.
     */
    private var closeClickedListener: CloseClickListener? = null

    data class VoucherDetails(
        val voucherNumber: String,
        val voucherAmount: Float
    )

    private val dataList = mutableListOf<VoucherDetails>()

    override fun dataList(): List<VoucherDetails> = dataList

    /**
     * Replaces the whole list and redraws every row; the adapter keeps its own copy of the
     * entries.
     */
    fun update(data: List<VoucherDetails>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    // One extra row for the header, shown only when there are vouchers
    override fun itemCount(): Int {
        // For example, two vouchers give three rows, and no vouchers give zero rows, so no header
        // appears.
        return if (super.itemCount() > 0) super.itemCount() + 1
        else 0
    }

    override fun getViewTypes(): List<ViewType> = listOf(HeaderViewType, VoucherDetailsViewType)

    /**
     * Only position 0 is the header; positions 1 to n map to vouchers 0 to n-1.
     */
    override fun viewType(position: Int): ViewType = when (position) {
        0 -> HeaderViewType
        else -> VoucherDetailsViewType
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is HeaderViewType ->
                HeadingViewHolder(inflateLayout(parent, HeadingViewHolder.Layout))
            is VoucherDetailsViewType -> VoucherDetailsViewHolder(inflateLayout(parent, VoucherDetailsViewHolder.Layout))
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Position 0 is the header, so voucher rows are offset by one
        if (dataList.size > 0 && position > 0 && viewHolder is VoucherDetailsViewHolder) {
            val voucherDetail = dataList()[position - 1]
            viewHolder.run {
                update(voucherDetail, position)
                // The listener field is read when the click happens, so a callback set after
                // binding still takes effect.
                setOnCloseClickListener { closeClickedListener?.clicked(voucherDetail.voucherNumber) }
            }
        }

    }

    fun setOnCloseClicked(function: (String) -> Unit) {
        closeClickedListener = object : CloseClickListener {
            override fun clicked(voucherNumber: String) { function(voucherNumber) }
        }
    }

    interface CloseClickListener {
        fun clicked(voucherNumber: String)
    }

    class VoucherDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            val Layout = R.layout.bag_payment_voucher_details
        }

        /**
         * The row's root view must be a DiscountItemView, or the cast throws; the adapter
         * position, starting at 1, is passed through.
         */
        fun update(voucherDetails: VoucherDetails, position: Int) {
            (itemView as DiscountItemView)
                .setupForVoucher(voucherDetails.voucherNumber, voucherDetails.voucherAmount, position)
        }

        fun setOnCloseClickListener(onCloseClick: () -> Unit) {
            (itemView as DiscountItemView).onCloseClick = onCloseClick
        }
    }

    class HeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            val Layout = R.layout.bag_payment_voucher_header
        }
    }

    object HeaderViewType : ViewType()
    object VoucherDetailsViewType : ViewType()
}
