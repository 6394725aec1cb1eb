/*
 * Gson model for one group of results: the shared group_by_value and the search results listed
 * under it.
 */
package za.com.renlenia.visenzeclient.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchGroupResult(
    @Expose
    @SerializedName("group_by_value")
    var groupByValue: String,
    @Expose
    @SerializedName("result")
    val result: List<SearchResult>
)
