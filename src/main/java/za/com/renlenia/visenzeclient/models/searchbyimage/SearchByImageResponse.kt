/*
 * Models the full JSON reply to a search by image, which Gson builds by matching each property's
 * SerializedName key. The first eight properties match SimilarImagesResponse key for key. The last
 * three add the objects detected in the uploaded image, their types and the image id.
 */
package za.com.renlenia.visenzeclient.models.searchbyimage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import za.com.renlenia.visenzeclient.models.SearchGroupResult
import za.com.renlenia.visenzeclient.models.SearchObjectType

/**
 * Some Kotlin names differ from the JSON keys: imageObjects reads product_types, imageObjectTypes
 * reads product_types_list, and imageId reads im_id. Renaming a property is safe, but changing a
 * SerializedName string breaks parsing.
 */
data class SearchByImageResponse(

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
    val groupResults: List<SearchGroupResult>,

    @Expose
    @SerializedName("product_types")
    val imageObjects: List<SearchByImageObject>,

    @Expose
    @SerializedName("product_types_list")
    val imageObjectTypes: List<SearchObjectType>,

    @Expose
    @SerializedName("im_id")
    val imageId: String
)
