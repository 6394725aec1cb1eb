package app.mad.libs.mageplatform.util.filter

/**
 * SearchCriteria filterGroup
 *
 * A filterGroup is a combination of filters
 *
 * key = [filters][idx] - idx (index) is the place of the filter
 * value is based on the filter
 *
 * @property filterList holds a list of Filters inside a filterGroup
 */
@ExperimentalStdlibApi
class SearchCriteriaFilterGroup(private val filterList: List<SearchCriteriaURLQueryable>) : SearchCriteriaURLQueryable{

    override fun getFilters(): List<SearchCriteriaFilter> {
        // Nested groups are flattened, so only leaf filters are returned.
        return filterList.flatMap { queryable -> queryable.getFilters() }
    }

    override fun urlParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        filterList.forEachIndexed { idx, filter ->
           filter.urlParams().forEach {
               // A nested group adds its own keys after the index, e.g.
               // [filters][0][filters][1][field].
               params["[filters][$idx]${it.key}"] = it.value
           }
        }
        return params
    }


}
