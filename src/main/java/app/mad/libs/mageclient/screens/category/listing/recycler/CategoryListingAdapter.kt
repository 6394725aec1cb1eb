/*
 * Feeds a RecyclerView a header space at position 0 followed by the subcategory rows, and
 * publishes row clicks. update replaces the whole list, withSpace resizes the header by rebinding
 * position 0, and clicks exposes taps as an Observable. onBindViewHolder finds row data by
 * shifting positions down by one.
 */
package app.mad.libs.mageclient.screens.category.listing.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.rx.bindOnClick
import app.mad.libs.mageclient.screens.category.listing.data.SubcategoryData

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CategoryListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var currentSpace = 0

    private val subCategoryData: MutableList<SubcategoryData> = mutableListOf()
    /**
     * A PublishSubject emits only clicks made after a subscriber attaches; earlier taps are not
     * replayed.
     */
    private val clicks = PublishSubject.create<SubcategoryData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> CategoryListItemViewHolder.createViewHolder(parent)
            VIEW_TYPE_SPACE -> CategoryListingHeader.createViewHolder(parent)
            else -> CategoryListItemViewHolder.createViewHolder(parent)
        }
    }

    /**
     * The extra one counts the header, so an empty list still shows the header.
     */
    override fun getItemCount(): Int = subCategoryData.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryListItemViewHolder -> {
                // For example, position 3 reads subCategoryData[2].
                with(subCategoryData[offsetPosition(position)]) {
                    holder.updateWithData(this)
                    holder.itemView.bindOnClick(this, clicks)
                }
            }
            is CategoryListingHeader -> {
                holder.setup(currentSpace)
            }
        }
    }

    fun update(data: List<SubcategoryData>) {
        subCategoryData.clear()
        subCategoryData.addAll(data)
        // A full refresh is used because the whole list is replaced.
        notifyDataSetChanged()
    }

    fun clicks(): Observable<SubcategoryData> = clicks

    fun withSpace(height: Int) {
        currentSpace = height
        // Only the header is rebound; the rows keep their current state.
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_SPACE else VIEW_TYPE_ITEM
    }

    // Position 0 holds the header space, so item positions are shifted by one.
    private fun offsetPosition(position: Int): Int {
        return if (position > 0) position - 1 else position
    }

    companion object {
        private const val VIEW_TYPE_SPACE = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
