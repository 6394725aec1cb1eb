/*
 * Merges several sort sources into one indexed query map and one flattened sort list.
 */
package app.mad.libs.mageplatform.util.filter

class SearchCriteriaSortOrder(
        private val sorts: List<SearchCriteriaSortURLQueryable>
) : SearchCriteriaSortURLQueryable {

    override val sortOrders: List<SearchCriteriaSort>
        get() = sorts.map { it.sortOrders }.flatten()

    override fun urlParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // toMap writes into params, so sorts ("name", ASC) then ("price") give
        // [sortOrders][0][field], [sortOrders][0][direction] and [sortOrders][1][field].
        sorts
                .mapIndexed { index, sortOrderQueryable ->
                    sortOrderQueryable
                            .urlParams()
                            .map { "[sortOrders][$index]${it.key}" to it.value }
                            .toMap(params)
                }
        return params
    }
}
