/*
 * Gson-mapped filter of a field, a value and an optional condition type, read from and written to
 * the key condition_type.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Filter (@SerializedName("field") @Expose val field: String,
                   @SerializedName("value") @Expose val value: String,
                   @SerializedName("condition_type") @Expose val conditionType: String? = null)
