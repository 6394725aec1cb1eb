/*
 * A read-only list that takes its elements and size from listIn and also carries the numbers and
 * counts of the page it came from.
 */
package app.mad.libs.mageclient.shared.product.data

class PagedList<T>(
    val listIn: List<T>,
    override val page: Int,
    override val nextPage: Int?,
    override val totalCount: Int,
    override val pageSize: Int
) : AbstractList<T>(), List<T>, PagedData<T> {

    companion object {
        fun <T> empty() = PagedList<T>(
            listIn = emptyList(),
            page = 0,
            nextPage = null,
            totalCount = 0,
            pageSize = 10
        )
    }

    override fun get(index: Int) = listIn[index]

    override val size: Int get() = listIn.size
}
