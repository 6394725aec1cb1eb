/*
 * Supplies a composite recycler section that lists store search results under a single header row.
 * update replaces the backing list and refreshes, and reset empties it so the whole section,
 * header included, disappears. Position 0 maps to the header type and every later position to a
 * store row, whose data index is the position minus one. Binding a store row attaches a click
 * handler that passes the bound result to the callback most recently given to setOnClickListener.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.map.findastore.viewholder.HeaderViewHolder
import app.mad.libs.uicomponents.util.bindView

import timber.log.Timber

class StoreSearchStoreAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    private var clickListener: ClickListener? = null

    private val dataList = ArrayList<StoreSearchResult>()

    override fun dataList(): List<StoreSearchResult> = dataList

    // One extra row for the header, shown only when there are results
    override fun itemCount(): Int {
        // Three results give four rows, and an empty list gives zero, so no header is shown.
        return if (dataList.size > 0) dataList.size + 1 else 0
    }

    fun update(data: List<StoreSearchResult>) {
        // Copies the items in rather than keeping the caller's list, so later changes to that list
        // are not seen here.
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getViewTypes(): List<ViewType> {
        return listOf(
            StoreViewType,
            HeaderViewType,
        )
    }

    override fun viewType(position: Int): ViewType {
        return when (position) {
            // Index 0 is always the header, which relies on itemCount being zero when there is no
            // data.
            0 -> HeaderViewType
            else -> StoreViewType
        }
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is HeaderViewType -> return HeaderViewHolder(inflateLayout(parent, R.layout.store_locator_search_header))
            is StoreViewType -> return StoreViewHolder(inflateLayout(parent, StoreViewHolder.Layout))
        }
        throw Exception()
    }

    object StoreViewType : ViewType()
    object HeaderViewType : ViewType()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? HeaderViewHolder)?.let {
            it.setTitle("STORES")
            return
        }

        (viewHolder as? StoreViewHolder)?.let {
            // Shifts by one because row 0 is the header, so row 1 binds dataList[0].
            dataList[position - 1].let { result ->
                it.update(result)
                it.itemView.setOnClickListener {
                    Timber.e("We should get a click here")
                    // Reads the listener when the click happens, so a listener set after binding
                    // still gets clicks; if none is set, the click does nothing.
                    clickListener?.clicked(result)
                }
            }
            return
        }
    }

    fun setOnClickListener(function: (StoreSearchResult) -> Unit) {
        // Wraps the lambda in a ClickListener; each call replaces the previous handler rather than
        // adding to it.
        clickListener = object : ClickListener {
            override fun clicked(store: StoreSearchResult) {
                function.invoke(store)
            }
        }
    }

    fun reset() {
        dataList.clear()
        notifyDataSetChanged()
    }

    private class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.store_locator_search_store_item
        }

        private val selectStoreResultDistance: TextView by bindView(R.id.select_store_result_distance)
        private val selectStoreResultName: TextView by bindView(R.id.select_store_result_name)
        private val selectStoreSubTitle: TextView by bindView(R.id.select_store_sub_title)

        fun update(store: StoreSearchResult) {
            selectStoreResultDistance.text = store.distanceAsString()
            // Hides the distance view when distanceAsString returned an empty string, meaning the
            // result has no distance.
            if (selectStoreResultDistance.text.isNullOrBlank()) {
                selectStoreResultDistance.visibility = View.GONE
            } else {
                selectStoreResultDistance.visibility = View.VISIBLE
            }
            selectStoreResultName.text = store.name
            selectStoreSubTitle.text = store.address
        }
    }

    interface ClickListener {
        fun clicked(store: StoreSearchResult)
    }
}
