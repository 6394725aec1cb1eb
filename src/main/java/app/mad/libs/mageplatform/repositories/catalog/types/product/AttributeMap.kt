/*
 * Gson-mapped label and value pair whose fields stay null when their JSON keys are absent.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttributeMap(
    @SerializedName("label")
    @Expose
    var label: String? = null,
    @SerializedName("value")
    @Expose
    var value: String? = null
)
