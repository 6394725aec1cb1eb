package app.mad.libs.mageplatform.util.filter

/**
 * Filter counterpart: URL parameters plus the flat list of filters.
 */
interface SearchCriteriaURLQueryable {
    fun urlParams(): Map<String, String>
    val filters: List<SearchCriteriaFilter>
}
