/*
 * Lets callers clear an item list, append pages and read paging state.
 */
package app.mad.libs.mageclient.shared.product.data

interface ItemListDataFeed<T> {
    val pagedData: PagedData<T>?

    fun reset()
    fun addData(products: PagedList<T>, offset: Int = 0)
}
