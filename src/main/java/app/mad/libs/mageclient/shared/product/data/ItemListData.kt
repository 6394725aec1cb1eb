/*
 * Holds the growing item list behind a RecyclerView adapter. addData appends each page and records
 * its paging state, and reset empties the list; both then redraw the whole adapter.
 */
package app.mad.libs.mageclient.shared.product.data

import androidx.recyclerview.widget.RecyclerView

class ItemListData<T>(
    private val adapter: RecyclerView.Adapter<*>
) : ItemListDataFeed<T> {

    fun itemCount(): Int = items.count()

    private var items: List<T> = emptyList()

    override var pagedData: PagedData<T>? = null
        private set

    override fun reset() {
        this.items = emptyList()
        adapter.notifyDataSetChanged()
    }

    override fun addData(products: PagedList<T>, offset: Int) {
        val oldSize = items.size
        val newSize = products.size

        pagedData = products.pagedData()
        // Appends rather than replaces, so pages pile up in call order.
        items = items + products.asIterable()

        adapter.notifyDataSetChanged()
    }

    operator fun get(index: Int): T {
        return items[index]
    }
}
