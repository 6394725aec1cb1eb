/*
 * One sort field with optional direction, rendered as bracketed query keys and serving as its own
 * one-element sort list.
 */
package app.mad.libs.mageplatform.util.filter

class SearchCriteriaSort(
        val field: String,
        val direction: Direction? = null
) : SearchCriteriaSortURLQueryable {

    override val sortOrders: List<SearchCriteriaSort>
        get() = listOf(this)

    override fun urlParams(): Map<String, String> {
        // A null direction adds no key, leaving only "[field]".
        val params = mutableMapOf("[field]" to field)
        if (direction != null) {
            params["[direction]"] = direction.name
        }
        return params
    }

    sealed class Direction(val name: String) {
        object ASC : Direction("ASC")
        object DESC : Direction("DESC")
    }
}
