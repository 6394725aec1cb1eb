/*
 * Shows product description titles in a RecyclerView, one ProductDescriptionItem row per entry.
 * updateData swaps in a whole new list and redraws every row. Tapping a row passes that entry's
 * title and body to its onClick callback.
 */
package app.mad.libs.mageclient.screens.product.detail.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R

class ProductDescriptionAdapter : RecyclerView.Adapter<ProductDescriptionAdapter.DescriptionViewHolder>() {

    private val descriptions: ArrayList<ProductDescriptionData> = arrayListOf()

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not affect what is shown.
     */
    fun updateData(descriptions: List<ProductDescriptionData>) {
        this.descriptions.clear();
        this.descriptions.addAll(descriptions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DescriptionViewHolder(
            LayoutInflater.from(parent.context).inflate(DescriptionViewHolder.Layout, parent, false))

    override fun getItemCount() = descriptions.size

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        val data = descriptions[position]
        holder.setup(data.title)
        // The listener is set again on every bind, so a recycled row calls the callback of the
        // item it shows now.
        holder.itemView.setOnClickListener {
            data.onClick(data.title, data.body)
        }
    }

    override fun onViewRecycled(holder: DescriptionViewHolder) {
        super.onViewRecycled(holder)
    }

    class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @LayoutRes
            const val Layout = R.layout.product_description_item
        }

        fun setup(title: String) {
            (itemView as ProductDescriptionItem).setTitle(title)
        }
    }
}
