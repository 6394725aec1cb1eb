/*
 * Holds one sort rule for a search: a field name, a direction and an id, all required strings.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SortOrder(
    @Expose
    @SerializedName("field")
    val `field`: String,
    @Expose
    @SerializedName("direction")
    val direction: String,
    @Expose
    @SerializedName("id")
    val id: String
)
