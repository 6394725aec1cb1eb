package app.mad.libs.mageclient.framework.ui.recycler.composite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewType

/**
 * CompositeAdapter used to build a recycleradapter.
 *
 * Incorporates any number of adapters to provide viewHolders for all viewTypes.
 */
abstract class CompositeAdapter(private val recyclerAdapter: CompositeRecyclerAdapter) {

    /**
     * ViewTypes this adapter provides viewHolders for
     */
    abstract fun getViewTypes(): List<ViewType>

    /**
     * the dataset that is needed to be shown in the list.  Is used to determine the size of the adapter too.
     */
    abstract fun dataList(): List<*>

    /**
     * @see [androidx.recyclerview.widget.RecyclerView.Adapter.bindViewHolder]
     */
    abstract fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)

    /**
     * viewType for each position in the dataset
     */
    protected abstract fun viewType(position: Int): ViewType

    /**
     * @see [androidx.recyclerview.widget.RecyclerView.Adapter.createViewHolder]
     */
    abstract fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder

    /**
     * Counts entries in getViewTypes, not distinct asInt values.
     */
    open fun viewTypeCount() = getViewTypes().count()

    /**
     * Defaults to the dataList size, so each data item is one row unless this is overridden.
     */
    open fun itemCount() = dataList().size

    /**
     * Helper method used by subclasses to create and return the viewHolder.
     */
    fun createViewHolder(parent: ViewGroup, viewType: ViewType) = viewHolderForType(parent, viewType)

    /**
     * Public entry point for the protected viewType.
     */
    fun getViewType(position: Int) = viewType(position)

    fun notifyDataSetChanged() {
        // Invalidates every row of the shared recycler adapter, not only this adapter's rows.
        recyclerAdapter.notifyDataSetChanged()
    }

    protected fun inflateLayout(parent: ViewGroup, layout: Int): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    /**
     * [localIndex] index within this adapter's data.
     * @see CompositeAdapterPresenter.data
     *
     * [localOffset] is added to [localIndex] before notifying the recycler adapter.
     */
    open fun notifyItemInserted(localIndex: Int, localOffset: Int = 0) {
        // The index stays local to this adapter. localOffset shifts it, so localIndex 2 with
        // localOffset 1 reports 3.
        recyclerAdapter.compositeItemInserted(this, localIndex + localOffset)
    }

    fun notifyItemRemoved(localIndex: Int, localOffset: Int = 0) {
        recyclerAdapter.compositeItemRemoved(this, localIndex + localOffset)
    }

    open fun notifyItemRangeInserted(localIndex: Int, itemCount: Int, localOffset: Int = 0) {
        // Only the start index is shifted. itemCount is passed on unchanged.
        recyclerAdapter.compositeItemRangeInserted(this, localIndex + localOffset, itemCount)
    }

    fun notifyItemRangeRemoved(localIndex: Int, itemCount: Int, localOffset: Int = 0) {
        recyclerAdapter.compositeItemRangeRemoved(this, localIndex + localOffset, itemCount)
    }

    fun notifyItemChanged(localIndex: Int, localOffset: Int = 0) {
        recyclerAdapter.compositeItemChanged(this, localIndex + localOffset)
    }
}
