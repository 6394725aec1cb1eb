/*
 * Models one product option for JSON exchange, with required identifying fields and nullable
 * settings that only some option types use.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * productSku, title, type, sortOrder and isRequired have no default and must be supplied; every
 * other property defaults to null. isRequired maps to the is_require key. extensionAttributes is
 * an untyped map, so Gson fills it with generic values, for example numbers as Double.
 */
data class Option(
   @field:Expose
   @field:SerializedName("product_sku")
   val productSku: String,
   @field:Expose
   @field:SerializedName("option_id")
   val optionID: Int? = null,
   @field:Expose
   @field:SerializedName("title")
   val title: String,
   @field:Expose
   @field:SerializedName("type")
   val type: String,
   @field:Expose
   @field:SerializedName("sort_order")
   val sortOrder: Int,
   @field:Expose
   @field:SerializedName("is_require")
   val isRequired: Boolean,
   @field:Expose
   @field:SerializedName("price")
   val price: Double? = null,
   @field:Expose
   @field:SerializedName("price_type")
   val priceType: String? = null,
   @field:Expose
   @field:SerializedName("sku")
   val sku: String? = null,
   @field:Expose
   @field:SerializedName("file_extension")
   val fileExtension: String? = null,
   @field:Expose
   @field:SerializedName("max_characters")
   val maxCharacters: Int? = null,
   @field:Expose
   @field:SerializedName("image_size_x")
   val imageSizeX: Int? = null,
   @field:Expose
   @field:SerializedName("image_size_y")
   val imageSizeY: Int? = null,
   @field:Expose
   @field:SerializedName("values")
   val values: List<OptionValue>? = null,
   @field:Expose
   @field:SerializedName("extension_attributes")
   val extensionAttributes: Map<String, Any>? = null
)
