/*
 * Builds a SearchCriteria from optional filters, one sort order and paging, producing both
 * structured filter groups and flat searchCriteria[...] query keys. searchCriteria() calls the
 * private helpers, which only read the constructor values and so can run in any order. When any
 * input is a group, loose filters are collected into one extra group; otherwise each helper
 * handles the plain filter list in its own way, as noted below.
 */
package app.mad.libs.mageplatform.util.filter

@ExperimentalStdlibApi
class SearchCriteriaBuilder(private val filters: List<SearchCriteriaURLQueryable>? = null, private val sortOrder: SearchCriteriaSortURLQueryable? = null, private val pageSize: Int? = null, private val currentPage : Int? = null) {

    fun searchCriteria() = SearchCriteria(filterGroups(), sortOrders(), pageSize(), currentPage(), urlParams())

    private fun urlParams() : Map<String, String> {
        var filterUrlParams = mutableMapOf<String, String>()
        var sortOrdersUrlParams = mutableMapOf<String, String>()
        var combinedUrlParams = mutableMapOf<String, String>()
        filters?.let {
            // filterGroup + filter mix, change to a filterGroup with a list of filters followed by a filterGroup list
            if (it.any { queryable -> queryable is SearchCriteriaFilterGroup }) {
                val filterGroupList = mutableListOf<SearchCriteriaURLQueryable>()
                val filterList = mutableListOf<SearchCriteriaURLQueryable>()
                it.forEach {
                    // Inputs that are neither a filter nor a group are dropped here.
                    when (it) {
                        is SearchCriteriaFilter -> filterList.add(it)
                        is SearchCriteriaFilterGroup -> filterGroupList.add(it)
                    }
                }
                val newFilterGroupList = mutableListOf<SearchCriteriaURLQueryable>()
                // The loose filters take index 0 ahead of the explicit groups, e.g. [filter a,
                // group[b]] yields searchCriteria[filterGroups][0][filters][0][field]=a and
                // searchCriteria[filterGroups][1][filters][0][field]=b.
                if (filterList.isNotEmpty()) {
                    newFilterGroupList.add(SearchCriteriaFilterGroup(filterList))
                }
                newFilterGroupList.addAll(filterGroupList)
                newFilterGroupList.forEachIndexed { idx, filterGroup ->
                    filterGroup.urlParams().forEach {
                        filterUrlParams["searchCriteria[filterGroups][$idx]${it.key}"] = it.value
                    }
                }
            } else {
                // pure filter list
                it.forEachIndexed { idx, filter ->
                    filter.urlParams().forEach {
                        // Each filter gets a group of its own: [a=1, b=2 eq] yields
                        // searchCriteria[filterGroups][0][filters][0][field]=a and
                        // searchCriteria[filterGroups][1][filters][0][condition_type]=eq.
                        filterUrlParams["searchCriteria[filterGroups][$idx][filters][0]${it.key}"] = it.value
                    }
                }
            }
        }

        sortOrder?.let {
            // A sort that is not already a SearchCriteriaSortOrder is wrapped in a one-element
            // SearchCriteriaSortOrder so its keys are built the same way.
            val urlParams =  when (sortOrder) {
                is SearchCriteriaSortOrder -> sortOrder.urlParams()
                else -> {
                    val newSortOrder = it
                    SearchCriteriaSortOrder(listOf(newSortOrder)).urlParams()
                }
            }
            urlParams.forEach {
                sortOrdersUrlParams["searchCriteria${it.key}"] = it.value
            }
        }
        combinedUrlParams.putAll(filterUrlParams)
        combinedUrlParams.putAll(sortOrdersUrlParams)
        pageSize?.let {
            // Paging keys appear only when a value was passed; the defaults of 10 and 1 below
            // reach the SearchCriteria but not the URL.
            combinedUrlParams["searchCriteria[pageSize]"] = it.toString()
        }
        currentPage?.let {
            combinedUrlParams["searchCriteria[currentPage]"] = it.toString()
        }

        return combinedUrlParams.toMap()
    }

    private fun filterGroups() : List<SearchCriteriaFilterGroup> {
        var groups = mutableListOf<SearchCriteriaFilterGroup>()
        // Check if there's a filterGroup in the filters
        filters?.let {
            if (it.any { queryable -> queryable is SearchCriteriaFilterGroup }) {
                val filterList = mutableListOf<SearchCriteriaURLQueryable>()
                it.forEach {
                    when (it) {
                        is SearchCriteriaFilter -> filterList.add(it)
                        is SearchCriteriaFilterGroup -> groups.add(it)
                    }
                }
                if (filterList.isNotEmpty()) {
                    groups.add(SearchCriteriaFilterGroup(filterList))
                }
            } else {
                // Without groups, all filters form one group here, while urlParams gives each
                // filter its own group.
                groups.add(SearchCriteriaFilterGroup(it))
            }
        }

        return groups
    }

    private fun sortOrders() : List<SearchCriteriaSort> {
        // Empty when no sort order was given.
        return sortOrder?.sortOrders ?: listOf()
    }

    private fun pageSize() : Int {
        return this.pageSize ?: 10
    }

    private fun currentPage() : Int {
        return this.currentPage ?: 1
    }

}
