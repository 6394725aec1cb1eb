package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewHolderUtil
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.holders.SingleItemViewHolder

/**
 * Composite adapter that represents a single view item inside a recycler view.
 *
 * Use this composite when you don't want to create a composite adapter class for the sake of showing a single item in a recycler instead of just a normal view. Advantages include saving view inflation time & maybe showing a loading indicator.
 *
 * Use in conjunction with [SingleItemViewHolder] but provide the layout id and view type you want to support when initalising.
 */
open class SingleItemCompositeAdapter<T>(
    recyclerAdapter: CompositeRecyclerAdapter,
    @LayoutRes private val layout: Int,
    private val singleViewType: ViewType
) : CompositeAdapter(recyclerAdapter) {

    private val dataList = mutableListOf<T>()
    private val viewTypes = listOf(singleViewType)
    /**
     * No-op by default. Assign it before rows are bound, or nothing is drawn into the view.
     */
    open var onBind: (view: View, data: T) -> Unit = { _, _ ->

    }

    override fun dataList(): MutableList<T> = dataList

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    protected fun getData(position: Int) = dataList.getOrNull(position)

    override fun getViewTypes(): List<ViewType> = viewTypes

    /**
     * viewType is ignored because this composite only ever offers one type.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return SingleItemViewHolder(ViewHolderUtil.inflate(parent, layout))
    }

    override fun viewType(position: Int): ViewType {
        return singleViewType
    }

    /**
     * Replaces the whole list with exactly one item.
     */
    fun updateData(data: T) {
        dataList.clear()
        dataList.add(data)
        this.notifyDataSetChanged()
    }

    /**
     * Every entry is drawn with the same layout. An empty list clears the data.
     */
    fun updateData(data: List<T>) {
        dataList.clear()
        dataList.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders from viewHolderForType, which always creates a
        // SingleItemViewHolder.
        onBind((viewHolder as SingleItemViewHolder).item, dataList[position])
    }
}
