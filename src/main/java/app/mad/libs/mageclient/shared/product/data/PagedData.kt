/*
 * Describes one page of results: its number, the next page if any, the page size and the total
 * count. Companion factories build a private immutable data class from raw values or from a
 * PagedList.
 */
package app.mad.libs.mageclient.shared.product.data

interface PagedData<T> {
    val page: Int
    val nextPage: Int?
    val pageSize: Int
    val totalCount: Int
    /**
     * More pages exist exactly when nextPage is non-null.
     */
    fun hasMore(): Boolean = nextPage != null
    fun totalPages() {
        totalCount / pageSize
    }

    companion object {
        fun <T> data(
            page: Int,
            nextPage: Int?,
            pageSize: Int,
            totalCount: Int
        ): PagedData<T> = PageDataClass(page, nextPage, pageSize, totalCount)

        fun <T> data(list: PagedList<T>): PagedData<T> =
            PageDataClass(list.page, list.nextPage, list.pageSize, list.totalCount)

        private data class PageDataClass<T>(
            override val page: Int,
            override val nextPage: Int?,
            override val pageSize: Int,
            override val totalCount: Int
        ): PagedData<T>
    }
}
