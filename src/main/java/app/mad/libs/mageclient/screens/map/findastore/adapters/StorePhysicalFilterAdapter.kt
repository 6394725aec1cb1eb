/*
 * Supplies a single physical-store filter row to a composite recycler, reusing
 * DivisionFilterViewHolder and its layout. updateFilters replaces the stored attribute list.
 * Binding resets the widget, fills it through setFilters and attaches listenerWrapper. The wrapper
 * maps the swatch list reported by the widget back to the stored attributes and passes them to the
 * callback set by onUpdateListener.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.filter.checkbox.CheckboxFilter

class StorePhysicalFilterAdapter(recyclerAdapter: CompositeRecyclerAdapter) :
        CompositeAdapter(recyclerAdapter) {

    object PhysicalStoreFilterViewType : ViewType()

    /**
     * Holds at most one attribute list, which is both what gets displayed and what swatch ids are
     * matched against.
     */
    private val dataList = mutableListOf<List<PhysicalStoreFilterAttribute>>()

    fun updateFilters(filter: List<PhysicalStoreFilterAttribute>) {
        dataList.clear()
        dataList.add(filter)
        notifyDataSetChanged()
    }

    private var listener: (List<PhysicalStoreFilterAttribute>) -> Unit = {}

    private val listenerWrapper = object : CheckboxFilter.SwatchListUpdatedListener {
        // Each swatch id is matched to the first attribute in dataList[0] whose code text equals
        // it. Swatches with no match are skipped, so the callback receives only stored attribute
        // objects.
        override fun swatchesUpdated(swatches: List<CheckboxData>) {
            listener(
                swatches.mapNotNull { swatch ->
                    dataList[0].firstOrNull { it.code.toString() == swatch.id }
                }
            )
        }
    }

    fun onUpdateListener(listener: (List<PhysicalStoreFilterAttribute>) -> Unit) {
        this.listener = listener
    }

    override fun dataList(): List<*> = dataList

    override fun getViewTypes(): List<ViewType> = listOf(PhysicalStoreFilterViewType)

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is PhysicalStoreFilterViewType -> return DivisionFilterViewHolder(
                    inflateLayout(
                            parent,
                            DivisionFilterViewHolder.Layout
                    )
            )
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DivisionFilterViewHolder) {
            // Resets the widget before refilling it, so each bind starts from the CheckboxFilter's
            // reset state rather than the previous bind's swatches.
            viewHolder.reset()
            viewHolder.setFilters(dataList[0])
            viewHolder.setListener(listenerWrapper)
        }
    }

    override fun viewType(position: Int): ViewType = PhysicalStoreFilterViewType

    /**
     * Forces row 0 to rebind, which runs reset and setFilters again and leaves every box unticked.
     */
    fun reset() {
        notifyItemChanged(0)
    }
}
