/*
 * Splits one adapter into three runs: fixed top items, the subclass's data items, then fixed
 * bottom items. Static items use their own adapter position as a non-negative view type, while
 * data items must use negative types. This lets onCreateViewHolder pick a builder or the subclass
 * factory from the type's sign alone. Adding a builder appends it to its list and refreshes the
 * whole adapter.
 */
package app.mad.libs.mageclient.framework.ui.recycler.staticitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler adapter that allows the addition of static items to the beginning/end of the adapter.
 */
abstract class StaticItemRecyclerAdapter<T : RecyclerView.ViewHolder>(
    private var topViewTypes: List<MultiTypeBuilder<RecyclerView.ViewHolder>>,
    private var bottomViewTypes: List<MultiTypeBuilder<RecyclerView.ViewHolder>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Appending places the new item after existing top items and shifts every data and bottom
     * position by one, so the whole data set is refreshed.
     */
    fun addTopViewType(builder: MultiTypeBuilder<RecyclerView.ViewHolder>) {
        topViewTypes = topViewTypes + builder
        notifyDataSetChanged()
    }

    fun addBottomViewType(builder: MultiTypeBuilder<RecyclerView.ViewHolder>) {
        bottomViewTypes = bottomViewTypes + builder
        notifyDataSetChanged()
    }

    /**
     * E.g. 2 top, 3 data and 1 bottom give 6 positions: 0–1 top, 2–4 data, 5 bottom.
     */
    override fun getItemCount(): Int = topViewTypes.size + dataItemCount() + bottomViewTypes.size

    abstract fun dataItemCount(): Int

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            in topViewTypes.indices -> position
            in topViewTypes.size until dataItemCount() + topViewTypes.size -> {
                val dataItemType = getDataItemType(position - topViewTypes.size)
                // Data types must be negative so they never collide with static types, which are
                // non-negative positions.
                if (dataItemType >= 0) throw Exception("View Item Types must be negative")
                dataItemType
            }
            else -> position
        }
    }

    /**
     * Receives a position counted from the first data item.
     */
    open fun getDataItemType(position: Int) = -1

    abstract fun onBindPrimaryItemHolder(holder: T, position: Int)

    open fun isFullSpan(position: Int) = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            position < topViewTypes.size -> topViewTypes[position].bindViewHolder(holder, position, position)
            position >= topViewTypes.size + dataItemCount() -> {
                // In the example above, position 5 gives 5 - 3 - 2 = 0, the first bottom builder.
                val listPos = position - dataItemCount() - topViewTypes.size
                bottomViewTypes[listPos].bindViewHolder(holder, listPos, position)
            }
            else -> onBindPrimaryItemHolder(holder as T, position - topViewTypes.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType >= 0) {
            val builder = when (viewType) {
                in topViewTypes.indices -> topViewTypes[viewType]
                else -> bottomViewTypes[viewType - topViewTypes.size - dataItemCount()]
            }
            builder.createViewHolder(parent)
        } else {
            createPrimaryViewHolder(parent, viewType)
        }
    }

    abstract fun createPrimaryViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract class MultiTypeBuilder<T : RecyclerView.ViewHolder> {

        abstract fun createViewHolder(parent: ViewGroup): T

        /**
         * By default, static items get no binding.
         */
        open fun bindViewHolder(t: T, listPosition: Int, adapterPosition: Int? = null) = Unit
    }

    /**
     * Simple [MultiTypeBuilder] implementation to create [LayoutViewHolder]
     * @param layout layout resource id
     */
    open class LayoutBuilder(val layout: Int) : MultiTypeBuilder<RecyclerView.ViewHolder>() {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return LayoutViewHolder(view)
        }

        class LayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
