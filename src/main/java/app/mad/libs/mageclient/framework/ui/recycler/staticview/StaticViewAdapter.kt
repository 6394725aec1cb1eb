/*
 * Shows one fixed row inflated from a layout id chosen by the caller. The row has no data of its
 * own. Its only behaviour is forwarding taps on the whole row to a listener registered through
 * setOnClickListener.
 */
package app.mad.libs.mageclient.framework.ui.recycler.staticview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

class StaticViewAdapter(recyclerAdapter: CompositeRecyclerAdapter, val layout: Int) : CompositeAdapter(recyclerAdapter) {
    private var clickListener: ClickListener? = null

    /**
     * The placeholder element keeps exactly one row present at all times.
     */
    override fun dataList(): List<Any> = mutableListOf(0)

    override fun getViewTypes(): List<ViewType> = listOf(StaticViewType)

    override fun viewType(position: Int): ViewType = StaticViewType

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is StaticViewType -> {
                // Inflates the caller-supplied layout rather than a fixed one, so one adapter type
                // can serve different static rows.
                return StaticViewHolder(inflateLayout(parent, layout))
            }
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The lambda reads clickListener when the tap happens. A listener set after binding still
        // receives taps, and with none set the tap does nothing.
        viewHolder.itemView.setOnClickListener {
            clickListener?.let { listener -> listener.clicked() }
        }
    }

    /**
     * Each call replaces the previous listener, so only the last function given is invoked.
     */
    fun setOnClickListener(function: () -> Unit) {
        clickListener = object : ClickListener {
            override fun clicked() {
                function.invoke()
            }
        }
    }

    /**
     * Needs no view lookups, since the row is static and click handling is attached in
     * bindViewHolder.
     */
    class StaticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ClickListener {
        fun clicked()
    }

    object StaticViewType : ViewType()
}
