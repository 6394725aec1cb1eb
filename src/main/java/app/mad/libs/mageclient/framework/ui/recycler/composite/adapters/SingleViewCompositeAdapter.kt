/*
 * Presents at most one item from the data list. updateView hands updateData a one-element list,
 * itemCount caps the parent's count at one, and clear empties the list and refreshes the view.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters

import androidx.annotation.LayoutRes

import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter

abstract class SingleViewCompositeAdapter<DATA>(recyclerAdapter: CompositeRecyclerAdapter, @LayoutRes layout: Int,
                                                singleViewType: ViewType) :
    SingleItemCompositeAdapter<DATA>(recyclerAdapter, layout, singleViewType) {

    fun updateView(item: DATA) {
        updateData(listOf(item))
    }

    override fun itemCount(): Int {
         // Any positive parent count becomes 1: a list holding 3 entries still shows one item, and
         // 0 stays 0.
         return if(super.itemCount() > 0) 1 else 0
    }

    fun clear() {
        dataList().clear()
        notifyDataSetChanged()
    }
}
