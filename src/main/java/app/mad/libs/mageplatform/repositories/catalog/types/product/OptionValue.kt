/*
 * Holds one selectable value of a product option, read from and written to JSON by Gson, with
 * snake_case keys such as sort_order and option_type_id mapped onto camelCase properties.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionValue(
  @Expose
  @SerializedName("title")
  val title: String,
  @Expose
  @SerializedName("sort_order")
  val sortOrder: Int,
  @Expose
  @SerializedName("price")
  val price: Double,
  @Expose
  @SerializedName("price_type")
  val priceType: String,
  @Expose
  @SerializedName("sku")
  val sku: String? = null,
  @Expose
  @SerializedName("option_type_id")
  val optionTypeID: Int? = null
)
