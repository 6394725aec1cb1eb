/*
 * Wraps a list of products together with the search criteria returned alongside it and a
 * total_count value, each bound to its JSON key for Gson.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductList(
  @Expose
  @SerializedName("items")
  val items: List<Product>,
  @Expose
  @SerializedName("search_criteria")
  val searchCriteria: SearchCriteria,
  @Expose
  @SerializedName("total_count")
  val totalCount: Int
)
