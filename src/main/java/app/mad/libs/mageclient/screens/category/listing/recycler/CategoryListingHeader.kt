/*
 * Serves as a blank spacer row whose height is set at bind time from the adapter's currentSpace.
 */
package app.mad.libs.mageclient.screens.category.listing.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R

class CategoryListingHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setup(height: Int) {
        // Reassigning layoutParams, rather than only changing their fields, makes the view request
        // a new layout with the new height.
        itemView.layoutParams = itemView.layoutParams.apply {
            this.height = height
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): CategoryListingHeader =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.category_list_header_item, parent, false).let { view ->
                            CategoryListingHeader(view)
                        }
    }
}
