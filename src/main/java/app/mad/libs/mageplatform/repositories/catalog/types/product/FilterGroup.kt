/*
 * Gson-mapped group holding a list of Filter entries under the filters key.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterGroup (@SerializedName("filters") @Expose val filters: List<Filter>)
