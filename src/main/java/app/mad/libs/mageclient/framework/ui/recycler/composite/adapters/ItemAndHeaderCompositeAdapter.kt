/*
 * Header section with a single data type whose rows come from an internal list. Holders are built
 * by createHeader and createItem. They are bound by casting back to HEADER and ITEM and running
 * the onBindHeader and onBindItem lambdas, so the casts hold only when the holders passed in are
 * the ones these factories created.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

abstract class ItemAndHeaderCompositeAdapter<DATA, HEADER : RecyclerView.ViewHolder, ITEM : RecyclerView.ViewHolder>(
        adapter: CompositeRecyclerAdapter,
        headerViewType: ViewType,
        private val singleViewType: ViewType
) : HeaderCompositeAdapter(adapter, headerViewType, singleViewType) {

    private val dataList = mutableListOf<DATA>()

    abstract fun createHeader(parent: ViewGroup): HEADER
    abstract fun createItem(parent: ViewGroup): ITEM

    abstract var onBindHeader: HEADER.() -> Unit
    abstract var onBindItem: ITEM.(DATA) -> Unit

    override fun dataList(): List<DATA> = dataList

    override fun getDataViewType(position: Int): ViewType = singleViewType
    protected fun getData(position: Int): DATA? = dataList.getOrNull(position)

    /**
     * Replaces the contents in place, so the list returned by dataList() stays the same object.
     */
    open fun updateData(data: List<DATA>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int, viewType: ViewType?) {
        // position is already header-adjusted, so it indexes dataList directly.
        @Suppress("UNCHECKED_CAST")
        (holder as ITEM).onBindItem(dataList[position])
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        (viewHolder as HEADER).onBindHeader()
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createHeader(parent)

    override fun createDataViewHolder(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder = createItem(parent)
}
