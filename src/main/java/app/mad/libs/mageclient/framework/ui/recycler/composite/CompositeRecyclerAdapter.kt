/*
 * Combines several CompositeAdapter sections into one RecyclerView adapter by laying their items
 * end to end. start builds the flat view-type list and the lookup maps, and must run before the
 * RecyclerView queries this adapter. Item counts are read live from each section on every lookup.
 * Global positions are resolved by walking the sections and subtracting the running offset. View
 * types are passed to RecyclerView as indices into viewTypes, and sections report local changes
 * through the compositeItem methods, which add their offset back.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewType

open class CompositeRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var adapters: List<CompositeAdapter> = emptyList()
    var classAdapterMap: Map<Class<*>, CompositeAdapter> = emptyMap()
    var viewTypes: List<ViewType> = emptyList()
    var typeAdapterMap: Map<ViewType, CompositeAdapter> = emptyMap()


    fun start(vararg adapters: CompositeAdapter) = start(adapters.toList())

    fun start(adapters: List<CompositeAdapter>) {
        this.adapters = adapters

        val classDataMap = adapters.associate { it.javaClass to it.dataList() }

        viewTypes = adapters.flatMap { it.getViewTypes() }

        // Pairs every view type with the section that owns it; toMap keeps the last section when
        // two sections list the same type.
        typeAdapterMap = adapters.flatMap { adapter -> adapter.getViewTypes().map { it to adapter } }.toMap()

        classAdapterMap = adapters.map { it.javaClass to it }.toMap()
    }

    override fun getItemCount(): Int = adapters.sumBy { it.itemCount() }

    /**
     * viewType is an index produced by getItemViewType, and -1 (a position that could not be
     * resolved) gets a blank FrameLayout holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType < 0 -> EmptyViewHolder(FrameLayout(parent.context))
        else -> {
            val type = viewTypes[viewType]
            typeAdapterMap[type]?.createViewHolder(parent, type) ?: EmptyViewHolder(
                    FrameLayout(
                            parent.context
                    )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapterAndZeroReferencedPositionForPosition(position)?.let { (zeroPosition, adapter) ->
            adapter.bindViewHolder(holder, zeroPosition)
        }
    }

    /**
     * Returns the section's type as an index into viewTypes, or -1 when the position lies past
     * every section.
     */
    override fun getItemViewType(position: Int): Int {
        val classAndOffsetForPosition = classAndOffsetForPosition(position)
        return classAndOffsetForPosition?.let { (offset, adapter) ->
            viewTypes.indexOf(adapter.getViewType(position - offset))
        } ?: -1
    }

    open fun fullSpan(position: Int): Boolean {
        return viewTypeForPosition(position)?.fullSpan ?: false
    }

    protected fun viewTypeForPosition(position: Int): ViewType? {
        return classAndOffsetForPosition(position)?.let { it.second.getViewType(position - it.first) }
    }

    private fun adapterAndZeroReferencedPositionForPosition(position: Int): Pair<Int, CompositeAdapter>? = classAndOffsetForPosition(
            position
    )?.let { (offset, adapter) -> Pair(position - offset, adapter) }

    /**
     * Returns the owning section with the count of items before it. With counts 3 and 2, position
     * 4 fails 4 < 3 and raises offset to 3, then passes 4 < 5, giving (3, second section) and
     * local position 1.
     */
    private fun classAndOffsetForPosition(position: Int): Pair<Int, CompositeAdapter>? {
        var offset = 0
        adapters.forEach { adapter ->
            when {
                position < adapter.itemCount() + offset -> return Pair(offset, adapter)
                else -> offset += adapter.itemCount()
            }
        }
        return null
    }

    /**
     * Sums the counts of the sections before this one, so with counts 3 and 2 the second section
     * starts at 3. A section not in adapters gives indexOf -1, an empty loop and 0.
     */
    protected fun offsetOfAdapter(compositeAdapter: CompositeAdapter): Int {
        val end = adapters.indexOf(compositeAdapter) - 1
        var start = 0
        for (i in 0..end) {
            start += adapters[i].itemCount()
        }
        return start
    }

    /**
     * Offsets use the current counts, so earlier sections must already hold their final data when
     * this is called.
     */
    fun compositeItemInserted(compositeAdapter: CompositeAdapter, adapterItemPosition: Int) {
        notifyItemInserted(adapterItemPosition + offsetOfAdapter(compositeAdapter))
    }

    fun compositeItemRangeInserted(compositeAdapter: CompositeAdapter, adapterItemPositionStart: Int, count: Int) {
        notifyItemRangeInserted(adapterItemPositionStart + offsetOfAdapter(compositeAdapter), count)
    }

    fun compositeItemRemoved(compositeAdapter: CompositeAdapter, adapterItemPosition: Int) {
        notifyItemRemoved(adapterItemPosition + offsetOfAdapter(compositeAdapter))
    }

    fun compositeItemRangeRemoved(compositeAdapter: CompositeAdapter, adapterItemPositionStart: Int, count: Int) {
        notifyItemRangeRemoved(adapterItemPositionStart + offsetOfAdapter(compositeAdapter), count)
    }

    fun compositeItemChanged(compositeAdapter: CompositeAdapter, adapterItemPosition: Int) {
        notifyItemChanged(adapterItemPosition + offsetOfAdapter(compositeAdapter))
    }

    fun clear() {
        adapters = emptyList()
        classAdapterMap = emptyMap()
        viewTypes = emptyList()
        typeAdapterMap = emptyMap()
        notifyDataSetChanged()
    }

    /**
     * Placeholder for view types that cannot be mapped to a section; each instance logs an error.
     */
    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            Log.e("CompositeAdapter", "We should never have a Empty View Holder")
        }
    }
}
