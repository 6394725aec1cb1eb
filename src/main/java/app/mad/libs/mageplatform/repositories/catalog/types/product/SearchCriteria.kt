/*
 * Describes a catalog search request in which the filter groups are required, while the sort
 * orders and paging fields are optional.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null fields are left out of the JSON, so leaving pageSize null
 * sends no page_size key.
 */
data class SearchCriteria(
        @Expose
        @SerializedName("filter_groups")
        val filterGroups: List<FilterGroup>,
        @Expose
        @SerializedName("sort_orders")
        val sortOrders: List<SortOrder>? = null,
        @Expose
        @SerializedName("page_size")
        val pageSize: Int? = null,
        @Expose
        @SerializedName("current_page")
        val currentPage: Int? = null
)
