/*
 * Supplies a single division-filter row to a composite recycler, keeping the latest division list
 * as the only element of dataList. Binding hands that list to DivisionFilterViewHolder and
 * attaches listenerWrapper. The wrapper turns the widget's checkbox updates back into Division
 * values and forwards them to whichever callback onUpdateListener last set.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.options.CheckboxData
import app.mad.libs.uicomponents.options.filter.checkbox.CheckboxFilter

class StoreDivisionFilterAdapter(recyclerAdapter: CompositeRecyclerAdapter) :
    CompositeAdapter(recyclerAdapter) {

    object DivisionFilterViewType : ViewType()

    /**
     * Holds at most one list, replaced wholesale by updateDivisions, so the adapter shows one row
     * while data is present.
     */
    private val dataList = mutableListOf<List<Pair<Division, Int>>>()

    fun updateDivisions(division: List<Pair<Division, Int>>) {
        dataList.clear()
        dataList.add(division)
        notifyDataSetChanged()
    }

    private var listener: (List<Division>) -> Unit = {}

    private val listenerWrapper = object : CheckboxFilter.SwatchListUpdatedListener {
        // Keeps only ticked swatches and converts each id back with Division.fromString. Ids it
        // cannot parse are dropped by mapNotNull, so the callback receives only real divisions.
        override fun swatchesUpdated(swatches: List<CheckboxData>) {
            listener(
                swatches.filter { it.isSelected }.mapNotNull { Division.fromString(it.id) }
            )
        }

    }

    fun onUpdateListener(listener: (List<Division>) -> Unit) {
        this.listener = listener
    }

    override fun dataList(): List<*> = dataList

    override fun getViewTypes(): List<ViewType> = listOf(DivisionFilterViewType)

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is DivisionFilterViewType -> return DivisionFilterViewHolder(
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
            viewHolder.setDivisions(dataList[0])
            viewHolder.setListener(listenerWrapper)
        }
    }

    override fun viewType(position: Int): ViewType = DivisionFilterViewType

    /**
     * Rebinding row 0 makes bindViewHolder call setDivisions again, which rebuilds the boxes with
     * every division ticked.
     */
    fun reset() {
        notifyItemChanged(0)
    }
}
