/*
 * Filter sources expose query parameters and the filters they contain.
 */
package app.mad.libs.mageplatform.util.filter

@ExperimentalStdlibApi
interface SearchCriteriaURLQueryable {
    fun urlParams(): Map<String, String>
    fun getFilters(): List<SearchCriteriaFilter>
}
