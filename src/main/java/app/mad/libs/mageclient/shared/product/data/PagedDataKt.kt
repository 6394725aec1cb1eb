/*
 * Extension helpers wrap a list with paging values and copy a PagedList's paging values into
 * PagedData.
 */
@file:JvmName("PagedDataKt")

package app.mad.libs.mageclient.shared.product.data

fun <T> List<T>.toPagedList(
    currentPage: Int,
    nextPage: Int?,
    totalCount: Int,
    pageSize: Int
) = PagedList(
    this,
    currentPage,
    nextPage,
    totalCount,
    pageSize
)

fun <T> PagedList<T>.pagedData() = PagedData.data(this)
