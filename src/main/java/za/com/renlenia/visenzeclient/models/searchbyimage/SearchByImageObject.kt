/*
 * Holds one detected object from a search-by-image reply, read from the JSON keys type,
 * attributes, score and box.
 */
package za.com.renlenia.visenzeclient.models.searchbyimage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the attributes property, typed Any, with generic maps, lists or primitives, so
 * callers must cast it.
 */
data class SearchByImageObject(

    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("attributes")
    val attributes: Any,

    @Expose
    @SerializedName("score")
    val similarityScore: Float,

    @Expose
    @SerializedName("box")
    val coordinates: List<Int>
)
