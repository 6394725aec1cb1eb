/*
 * Shows a single location-services request row in a composite recycler list, only while no
 * location is available. Callers drive it through hasLocation, which rebuilds the backing list and
 * asks the adapter to redraw, and every row maps to one view type.
 */
package app.mad.libs.mageclient.screens.bag.delivery.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

class LocationServicesAdapter(
    recyclerAdapter: CompositeRecyclerAdapter
) : CompositeAdapter(recyclerAdapter) {

    /**
     * The only view type this section uses, shared by every row it reports.
     */
    object RequestLocationServicesViewType : ViewType()

    override fun getViewTypes() = listOf(RequestLocationServicesViewType)

    private val dataList = mutableListOf<Int>()

    override fun dataList(): List<*> = dataList

    fun hasLocation(hasLocation: Boolean) {
        // Clearing first keeps the list at no more than one row however often this is called, so
        // repeated calls never stack duplicate rows.
        dataList.clear()
        // hasLocation(false) leaves one row and hasLocation(true) leaves none.
        if (!hasLocation) dataList.add(1)
        // Redraws after each call, even when the row count stays the same.
        notifyDataSetChanged()
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    /**
     * The position is not read because this section has only one row type.
     */
    override fun viewType(position: Int): ViewType = RequestLocationServicesViewType

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

}
