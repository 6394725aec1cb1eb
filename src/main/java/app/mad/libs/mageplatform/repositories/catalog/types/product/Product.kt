/*
 * Models a catalog product as JSON, with each property bound to its snake_case key through
 * @SerializedName so Gson can read or write it. Nested lists use the option, media gallery entry,
 * tier price and product link types from this package.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only sku has no default, so Kotlin callers must supply it, while every other field may stay
 * null. Extension and custom attributes are loosely typed as maps from String to Any, so callers
 * must cast their values.
 */
data class Product(
  @Expose
  @SerializedName("id")
  val id: String? = null,
  @Expose
  @SerializedName("sku")
  val sku: String,
  @Expose
  @SerializedName("name")
  val name: String? = null,
  @Expose
  @SerializedName("attribute_set_id")
  val attributeSetId: Int? = null,
  @Expose
  @SerializedName("price")
  val price: Double? = null,
  @Expose
  @SerializedName("status")
  val status: Int? = null,
  @Expose
  @SerializedName("visibility")
  val visibility: Int? = null,
  @Expose
  @SerializedName("type_id")
  val typeId: String? = null,
  @Expose
  @SerializedName("created_at")
  val createdAt: String? = null,
  @Expose
  @SerializedName("updated_at")
  val updatedAt: String? = null,
  @Expose
  @SerializedName("weight")
  val weight: Double? = null,
  @Expose
  @SerializedName("extension_attributes")
  val extensionAttributes: Map<String, Any>? = null,
  @Expose
  @SerializedName("product_links")
  val productLinks: List<ProductProductLink>? = null,
  @Expose
  @SerializedName("options")
  val options: List<Option>? = null,
  @Expose
  @SerializedName("media_gallery_entries")
  val mediaGalleryEntries: List<MediaGalleryEntry>? = null,
  @Expose
  @SerializedName("tier_prices")
  val tierPrices: List<TierPrice>? = null,
  @Expose
  @SerializedName("custom_attributes")
  val customAttributes: List<Map<String, Any>>? = null
)
