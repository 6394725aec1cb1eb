/*
 * Gson model of a type name, with attributes_list left as Any so Gson chooses its runtime shape.
 */
package za.com.renlenia.visenzeclient.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchObjectType(
    @Expose
    @SerializedName("type")
    var type: String,
    @Expose
    @SerializedName("attributes_list")
    var attributes: Any
)
