/*
 * Shows voucher history entries in a RecyclerView, inflating one summary row per voucher.
 * updateVouchers swaps the backing list and redraws every row. onBindViewHolder fills each row
 * from the entry at its position: image, chevron, date, price, order number and name. A tap on a
 * row goes to the listener set through setOnVoucherSelected. That listener is read when the tap
 * happens, so one set after binding still works.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageplatform.extension.toPriceString

import com.bumptech.glide.Glide

class VoucherHistoryAdapter(private val activity: Activity) :
        RecyclerView.Adapter<VoucherHistoryAdapter.VoucherViewHolder>() {

    /**
     * Holds one row's views, each resolved through bindView by an id from the item layout.
     */
    inner class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: AppCompatImageView by bindView(R.id.voucher_image_view)
        val voucherNameTextView: AppCompatTextView by bindView(R.id.voucher_name_text_view)
        val voucherCodeTextView: AppCompatTextView by bindView(R.id.voucher_number_text_view)
        val dateOfPurchaseTextView: AppCompatTextView by bindView(R.id.date_of_purchase_text_view)
        val voucherAmountTextView:
                AppCompatTextView by bindView(R.id.voucher_amount_text_view)
        val chevronImageView: AppCompatImageView by bindView(R.id.chevron_image)
    }

    /**
     * Replaced only as a whole by updateVouchers, and its size is the item count.
     */
    private var vouchers: List<VoucherHistory> = emptyList()
    /**
     * Null until setOnVoucherSelected is called; while it is null, taps on rows do nothing.
     */
    private var voucherClickedListener: OnVoucherClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.vas_product_summary_item, parent, false)

        return VoucherViewHolder(view)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucherHistory = vouchers[position]

        // A blank image value, including one made only of spaces, picks a bundled image by voucher
        // type instead of loading one through Glide.
        val usePlaceholderImage = voucherHistory.image.isBlank()
        if (usePlaceholderImage) {
            holder.imageView.setImageResource(
                when (voucherHistory.voucherType) {
                    ValueAddedServicesInfo.VoucherType.ELECTRICITY -> R.mipmap.prepaid_electricity
                    ValueAddedServicesInfo.VoucherType.SHOWMAX -> R.mipmap.showmax
                    ValueAddedServicesInfo.VoucherType.NETCARE -> R.mipmap.netcare
                    // Resource 0 clears the image, so another type shows none.
                    else -> 0
                }
            )
        } else {
            Glide.with(activity).load(voucherHistory.image).into(holder.imageView)
        }

        // Both branches are set on every bind, so a recycled row never keeps a chevron from a
        // voucher it showed before.
        holder.chevronImageView.visibility =
            if (voucherHistory.voucherType == ValueAddedServicesInfo.VoucherType.ELECTRICITY) View.VISIBLE else View.GONE

        // replaceAfter keeps the text up to and including the first space, so "ab cd" becomes "ab
        // ". A value with no space is shown whole.
        holder.dateOfPurchaseTextView.text = voucherHistory.datePurchased.replaceAfter(' ', "")

        holder.voucherAmountTextView.text = voucherHistory.voucherPrice.toPriceString()
        holder.voucherCodeTextView.text = voucherHistory.orderNumber
        holder.voucherNameTextView.text = voucherHistory.voucherName

        holder.itemView.setOnClickListener { _ ->
            voucherClickedListener?.onVoucherClicked(voucherHistory)
        }
    }

    /**
     * Wraps the lambda in an OnVoucherClickedListener and replaces any earlier listener.
     */
    fun setOnVoucherSelected(f: (VoucherHistory) -> Unit) {
        voucherClickedListener = object : OnVoucherClickedListener {
            override fun onVoucherClicked(voucher: VoucherHistory) {
                f.invoke(voucher)
            }
        }
    }

    /**
     * Replaces the list outright and refreshes every row, whatever the old and new item counts.
     */
    fun updateVouchers(voucherList: List<VoucherHistory>) {
        vouchers = voucherList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
}
