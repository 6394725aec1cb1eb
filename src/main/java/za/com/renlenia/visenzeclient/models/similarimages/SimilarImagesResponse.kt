/*
 * Models the JSON reply to a similar-images search: status, method, error list, paging and
 * grouping fields, and the grouped results.
 */
package za.com.renlenia.visenzeclient.models.similarimages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import za.com.renlenia.visenzeclient.models.SearchGroupResult

/**
 * It has the same eight keyed properties as SearchByImageResponse but no detected objects or image
 * id, and both reuse SearchGroupResult for group_results.
 */
data class SimilarImagesResponse(

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("method")
    val method: String,

    @Expose
    @SerializedName("error")
    val error: List<Any>,

    @Expose
    @SerializedName("page")
    val page: Int,

    @Expose
    @SerializedName("group_by_key")
    val groupByKey: String,

    @Expose
    @SerializedName("group_limit")
    val groupLimit: Int,

    @Expose
    @SerializedName("total")
    val total: Int,

    @Expose
    @SerializedName("group_results")
    val groupResults: List<SearchGroupResult>
)
