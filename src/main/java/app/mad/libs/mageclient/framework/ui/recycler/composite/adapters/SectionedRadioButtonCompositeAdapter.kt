package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

/**
 * A Radio button composite adapter but with support for section headers in its list of option selections.
 *
 * The backing list contains both header and data cells (defined in [Cell]) but the backing data type should just be the raw
 * data that needs to be shown in each cell.
 */
abstract class SectionedRadioButtonCompositeAdapter<T>(
    recyclerAdapter: CompositeRecyclerAdapter,
    hasHeader: Boolean,
    hasFooter: Boolean
) : RadioButtonCompositeAdapter<SectionedRadioButtonCompositeAdapter.Cell<T>>(
    recyclerAdapter,
    hasHeader,
    hasFooter
) {

    /**
     * Represents a single [Section] in the [update] list. Contains a [Cell.SectionHeader] and list of [Cell.SectionDataItem] entries.
     */
    data class Section<T>(
        private val header: String,
        private val subtext: String,
        private val data: List<T>
    ) {
        /**
         * The header cell takes the section title and subtext, and its data is always null.
         */
        fun header(): Cell.SectionHeader<T> {
            return Cell.SectionHeader(header, subtext)
        }

        fun data(): List<Cell.SectionDataItem<T>> {
            return data.map { Cell.SectionDataItem(it) }
        }
    }


    abstract fun getDataViewType(): ViewType
    abstract fun getHeaderViewType(): ViewType

    abstract fun inflateSectionViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun inflateDataViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * The data type is checked first, so if both abstract types are equal, the data holder is
     * inflated. Any other type throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            getDataViewType() -> inflateDataViewHolder(parent)
            getHeaderViewType() -> inflateSectionViewHolder(parent)
            else -> throw Exception("No view holder for that view type.")
        }
    }

    override fun viewType(position: Int): ViewType {
        // getOrNull turns a position with no matching cell into null, which then throws in the
        // else branch.
        val offsetIndex = if (hasHeader) (position - 1) else (position)
        val item = dataList().getOrNull(offsetIndex)
        return when (item) {
            is Cell.SectionHeader<*> -> getHeaderViewType()
            is Cell.SectionDataItem<*> -> getDataViewType()
            else -> throw Exception("Unhandled view type for position")
        }
    }

    /**
     * Update the set of options with a list of [Section]s instead of just raw data.
     *
     * @param sections          The set of sections
     * @param selectedItem      The item within the [sections] that should be marked as active
     */
    fun update(sections: List<Section<T>>, selectedItem: T? = null) {
        // Each section becomes its header followed by its data cells. Two sections of 2 and 3
        // items give [H, d, d, H, d, d, d].
        val merged = sections.map { listOf(it.header()) + it.data() }.flatten()
        // The index points into the merged list, so headers are counted. Only data cells can
        // match. A miss yields -1, which super.update ignores.
        var selectedItemIndex = selectedItem?.let { item ->
            merged.indexOfFirst {
                it is Cell.SectionDataItem<T> && equateDataItems(it, item)
            }
        }

        super.update(merged, selectedItemIndex)
    }

    /**
     * Plain equality by default. Override this to match by key when the selected item is a
     * different instance.
     */
    protected open fun equateDataItems(
        it: Cell.SectionDataItem<T>,
        selectedItem: T?
    ) = it.data == selectedItem


    abstract class SectionHeaderViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        abstract fun setup(title: String, subtitle: String)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SectionHeaderViewHolder) {
            val offsetIndex = if (hasHeader) (position - 1) else (position)
            (dataList()[offsetIndex] as? Cell.SectionHeader<*>)?.let {
                viewHolder.setup(it.title, it.subtitle)
            }
        } else {
            super.bindViewHolder(viewHolder, position)
        }
    }

    /**
     * The type for entries within the recycler.
     * Can either be a [SectionHeader] entry or a data entry.
     */
    sealed class Cell<T>(val data: T? = null) {
        /**
         * Headers carry null data, so they never take part in data comparisons.
         */
        class SectionHeader<T>(val title: String, val subtitle: String) : Cell<T>(null)
        class SectionDataItem<T>(data: T) : Cell<T>(data)
    }
}
