/*
 * Section base that puts one header row ahead of its data rows. Local position 0 is the header,
 * and positions from 1 map to data index position - 1, so subclasses bind data without the header
 * shift. The section shows no rows when the base count is zero, unless showHeaderIfEmpty is set.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

abstract class HeaderCompositeAdapter(
    adapter: CompositeRecyclerAdapter,
    val headerViewType: ViewType,
    vararg dataViewType: ViewType
) : CompositeAdapter(adapter) {
    /**
     * Header type first, then the data types; getDataViewType defaults to index 1.
     */
    private val viewTypes: List<ViewType>
    protected var showHeaderIfEmpty = false

    abstract fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int, viewType: ViewType? = null)

    abstract fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun createDataViewHolder(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder

    open fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    override fun getViewTypes(): List<ViewType> = viewTypes

    init {
        // Rejects construction without a data view type, so viewTypes[1] always exists.
        if (dataViewType.size < 1) {
            throw Exception("You need to have at least one header type")
        }
        viewTypes = listOf(headerViewType) + dataViewType.toList()
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder = if (viewType == headerViewType) {
        createHeaderViewHolder(parent)
    } else {
        createDataViewHolder(parent, viewType)
    }

    override fun viewType(position: Int): ViewType = when (position) {
        0 -> headerViewType
        else -> getDataViewType(position)
    }

    protected open fun getDataViewType(position: Int): ViewType = viewTypes[1]

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Position 3 binds data index 2, yet viewType still receives the unshifted position 3.
        if (position > 0) {
            bindDataViewHolder(viewHolder, position - 1, viewType(position))
        } else {
            bindHeaderViewHolder(viewHolder)
        }
    }

    /**
     * A base count of 0 yields 0 rows, or 1 header row if showHeaderIfEmpty is set; a base count
     * of 4 yields 5 rows.
     */
    override fun itemCount(): Int = if (super.itemCount() == 0 && !showHeaderIfEmpty) {
        0
    } else {
        super.itemCount() + 1
    }
}
