/*
 * Displays one subcategory row: createViewHolder inflates the row layout for a parent, and
 * updateWithData writes the subcategory name into the bound text view.
 */
package app.mad.libs.mageclient.screens.category.listing.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.category.listing.data.SubcategoryData
import app.mad.libs.uicomponents.util.bindView

class CategoryListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val subcategoryNameTextView: TextView by bindView(R.id.subcategory_name_text_view)

    fun updateWithData(subcategoryData: SubcategoryData) {
        subcategoryNameTextView.text = subcategoryData.name
    }

    companion object {
        /**
         * Passing false to inflate lets RecyclerView attach the view itself, while the parent
         * still supplies the layout params.
         */
        fun createViewHolder(parent: ViewGroup): CategoryListItemViewHolder =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.category_list_item, parent, false).let { view ->
                            CategoryListItemViewHolder(view)
                        }
    }
}
