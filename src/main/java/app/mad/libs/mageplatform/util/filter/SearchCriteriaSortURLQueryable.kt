/*
 * Sort sources expose query parameters and the sorts they contain.
 */
package app.mad.libs.mageplatform.util.filter

interface SearchCriteriaSortURLQueryable {
    fun urlParams(): Map<String, String>
    val sortOrders: List<SearchCriteriaSort>
}
