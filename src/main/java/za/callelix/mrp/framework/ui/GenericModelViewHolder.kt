package za.callelix.mrp.framework.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import za.com.renlenia.R

/**
 * Basic ViewHolder implementation that can be used with a set of model recyclerview items
 */
class GenericModelViewHolder(itemView: View, titleId: Int, detailsId: Int)
    : RecyclerView.ViewHolder(itemView) {

    /**
     * Both ids must exist in the inflated layout, or construction throws.
     */
    val titleView: TextView = itemView.findViewById<TextView>(titleId)!!
    val detailView: TextView = itemView.findViewById<TextView>(detailsId)!!

    /**
     * modelText is what will be printed in the [detailsId] field,
     * title is what will be printed in the [titleId] field
     */
    fun updateWithModel(modelText: String, title: String, onItemClick: (() -> Unit)? = null) {
        titleView.text = title
        detailView.text = modelText
        // The listener is always replaced, so a recycled holder drops the previous item's handler
        // even when onItemClick is null.
        itemView.setOnClickListener {
            onItemClick?.invoke()
        }
    }

    companion object {
        val layout = R.layout.generic_item
    }
}
