/*
 * Gson model of one search hit, mapping im_name to imageName and value_map to its nested
 * attributes.
 */
package za.com.renlenia.visenzeclient.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResult(
    @Expose
    @SerializedName("im_name")
    var imageName: String,
    @Expose
    @SerializedName("value_map")
    var attributes: SearchResultAttributes
)
