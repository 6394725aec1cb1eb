/*
 * Shows gift registry purchase summaries in a list where every row uses the summary_item layout.
 * Callers pass a full list to update, which replaces the adapter's copy and redraws all rows. At
 * bind time each row's view holder fills its image, labelled texts and a formatted status from one
 * SummaryItem. A row click passes that item to the lambda set through setOnSummaryItemClicked.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import com.bumptech.glide.Glide

class SummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only by update, so callers' lists are copied into it rather
     * than shared.
     */
    private val dataList: MutableList<SummaryItem> = mutableListOf()
    /**
     * Stays null until setOnSummaryItemClicked runs, so clicks before then do nothing.
     */
    private var clickedListener: SummaryItemClickedListener? = null

    /* Declare View Holder types for easy access */
    sealed class HolderType {
        /**
         * Zero is the only view type this adapter reports.
         */
        object ProductType : HolderType() { val index: Int = 0 }
    }

    /**
     * Clears first so the new list replaces the old one rather than adding to it, then redraws
     * every row because no change details are computed.
     */
    fun update(data: List<SummaryItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    /**
     * Every position gets the same type, so all rows share one layout and holder class.
     */
    override fun getItemViewType(position: Int): Int = HolderType.ProductType.index

    /**
     * The viewType argument is ignored, because only one layout exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SummaryViewHolder(ViewUtil.inflateLayout(parent, R.layout.summary_item))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SummaryViewHolder) {
            // The listener is set again on each bind and reads the item at the position given to
            // that bind.
            holder.itemView.setOnClickListener {
                clickedListener?.summaryItemSelected(dataList[position])
            }

            holder.update(dataList[position])
        }

    }


    /**
     * Wraps the lambda in the listener interface and replaces any listener set earlier.
     */
    fun setOnSummaryItemClicked(f: (SummaryItem) -> Unit){
        clickedListener = object: SummaryItemClickedListener {
            override fun summaryItemSelected(summaryItem: SummaryItem) {
                f(summaryItem)
            }
        }
    }

    interface SummaryItemClickedListener {
        fun summaryItemSelected(summaryItem: SummaryItem)
    }



    data class SummaryItem(val name: String,
                           val variant: String,
                           val qty: String,
                           val order: String,
                           val purchaserName: String,
                           val status: String,
                           val imageUrl: String
                           )

    private class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: AppCompatImageView by bindView(R.id.product_image)
        private val productName: AppCompatTextView by bindView(R.id.product_name_text)
        private val variantText: AppCompatTextView by bindView(R.id.product_options_text)
        private val quantityText: AppCompatTextView by bindView(R.id.quantity_text)
        private val orderNumberText: AppCompatTextView by bindView(R.id.order_number_text)
        private val purchaserNameText: AppCompatTextView by bindView(R.id.purchaser_name_text)
        private val statusText: AppCompatTextView by bindView(R.id.status_text)

        fun update(summaryItem: SummaryItem) {
            Glide.with(itemView.context).load(summaryItem.imageUrl).into(image)
            val purchaserName =  SpannableStringBuilder("From: "+summaryItem.purchaserName)
            // Index 6 is the length of "From: ", so only the name is bold; a three-letter name
            // gives length 9 and a bold range from 6 to 9.
            purchaserName.setSpan(StyleSpan(Typeface.BOLD),6, purchaserName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            productName.text = summaryItem.name
            variantText.text = summaryItem.variant
            quantityText.text = "Quantity: "+summaryItem.qty
            orderNumberText.text = "Order: "+summaryItem.order
            purchaserNameText.text = purchaserName
            statusText.text = summaryItem.status.formatStatus()
        }

        /* Turns e.g. "not_purchased" into "Not Purchased" */
        fun String.formatStatus(): String {
            val splitStatus = split("_")
            // Upper-cases the first letter of each part; empty parts from doubled underscores stay
            // empty, so "a__b" becomes "A  B".
            val mapStatus = splitStatus.map { part -> part.capitalize() }
            return mapStatus.joinToString(" ")
        }

        companion object {
            /**
             * Makes Layout a plain static field when read from Java.
             */
            @JvmField
            val Layout = R.layout.summary_item
        }
    }
}
