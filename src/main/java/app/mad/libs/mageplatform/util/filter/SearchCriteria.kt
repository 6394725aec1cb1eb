/*
 * Holds one search query as filter groups, sort orders, page size, current page and the URL query
 * parameters built for it, usually by SearchCriteriaBuilder. Equality flattens every group into
 * its filters and checks containment both ways, so grouping, order and repeats do not matter,
 * while page size and current page must match.
 */
package app.mad.libs.mageplatform.util.filter

@ExperimentalStdlibApi
data class SearchCriteria(val filterGroups: List<SearchCriteriaFilterGroup>, val sortOrders: List<SearchCriteriaSort>, val pageSize: Int, val currentPage : Int, val urlParams: Map<String, String>) {

    // Every filter and sort order of each must have a matching one in the other; urlParams are not compared
    override fun equals(other: Any?): Boolean {
        if (other !is SearchCriteria) return false
        // Filters match on field, value and condition type, so filters a and b in separate groups
        // equal a and b in one group, and [a, a] equals [a].
        return (this.filterGroups.all { filterGroup -> filterGroup.getFilters().all { filter -> (other as SearchCriteria).filterGroups.any { filterGroup1 -> filterGroup1.getFilters().any { filter1 -> (filter.field == filter1.field) && (filter.value == filter1.value) && (filter.conditionType == filter1.conditionType)  } } } } &&
                this.sortOrders.all { sort ->  (other as SearchCriteria).sortOrders.any { sort1 -> (sort.direction == sort1.direction) && (sort.field == sort1.field) }} &&
                other.filterGroups.all { filterGroup -> filterGroup.getFilters().all { filter -> this.filterGroups.any { filterGroup1 -> filterGroup1.getFilters().any { filter1 -> (filter.field == filter1.field) && (filter.value == filter1.value) && (filter.conditionType == filter1.conditionType)  } } } } &&
                other.sortOrders.all { sort -> this.sortOrders.any { sort1 -> (sort.direction == sort1.direction) && (sort.field == sort1.field) }} &&
                this.pageSize == (other as SearchCriteria).pageSize &&
                this.currentPage == (other as SearchCriteria).currentPage)
    }

}
