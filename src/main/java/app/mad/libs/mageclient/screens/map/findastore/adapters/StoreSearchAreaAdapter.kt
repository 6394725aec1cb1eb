/*
 * Shows up to three matching area names under an "AREAS" header in a composite recycler and
 * reports the tapped area as plain text. update caps and stores the names, and itemCount adds the
 * header row only when there are names. viewType puts the header at position 0, and bindViewHolder
 * shifts positions down by one to index the names. The click callback comes from
 * setOnClickListener and is read when a row is tapped, so it can be set before or after binding.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters

import android.text.SpannableString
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

class StoreSearchAreaAdapter(recyclerAdapter: CompositeRecyclerAdapter) :
    CompositeAdapter(recyclerAdapter) {

    object AreaViewType : ViewType()
    object HeaderViewType : ViewType()

    private val dataList = mutableListOf<SpannableString>()
    /**
     * Null until setOnClickListener is called, so taps made before then do nothing.
     */
    private var clickListener: StoreSearchAreaAdapter.ClickListener? = null

    interface ClickListener {
        fun clicked(store: String)
    }

    override fun dataList(): List<SpannableString> = dataList

    // One extra row for the header when there are areas to show.
    override fun itemCount(): Int =
        when (dataList.isNotEmpty()) {
            true -> dataList.size + 1
            else -> 0
        }

    fun update(data: List<SpannableString>) {
        dataList.clear()

        // Keeps only the first three entries. With five areas the list holds three, so itemCount
        // is four once the header is counted.
        if (data.size > 3) {
            dataList.addAll(data.subList(0, 3))
        } else {
            dataList.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getViewTypes(): List<ViewType> = listOf(AreaViewType, HeaderViewType)

    override fun viewType(position: Int): ViewType =
        when (position) {
            0 -> HeaderViewType
            else -> AreaViewType
        }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is HeaderViewType -> return HeaderViewHolder(
                    inflateLayout(
                            parent,
                            R.layout.store_locator_search_header
                    )
            )
            is AreaViewType -> return AreaViewHolder(
                    inflateLayout(
                            parent,
                            AreaViewHolder.Layout
                    )
            )
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is HeaderViewHolder -> viewHolder.setTitle("AREAS")
            is AreaViewHolder -> {
                // Position 0 is the header, so row 1 shows dataList[0].
                val area = dataList[position - 1]
                viewHolder.update(area)
                // toString drops the spans, so the callback gets only the area's text.
                viewHolder.itemView.setOnClickListener { clickListener?.clicked(area.toString()) }
            }
        }
    }

    fun setOnClickListener(function: (String) -> Unit) {
        clickListener = object : ClickListener {
            override fun clicked(store: String) {
                function.invoke(store)
            }
        }
    }

    /**
     * Emptying the list makes itemCount zero, which hides the header as well.
     */
    fun reset() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Row view for one area. update sets the name TextView to the SpannableString, so its spans
     * are kept on screen.
     */
    private class AreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.store_locator_search_area_item
        }

        private val areaNameText: TextView by bindView(R.id.area_name_text)

        fun update(area: SpannableString) {
            areaNameText.text = area
        }
    }
}
