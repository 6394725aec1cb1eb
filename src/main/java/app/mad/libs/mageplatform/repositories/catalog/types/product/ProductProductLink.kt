/*
 * Models one link from a product to another product as a JSON object, with each Kotlin property
 * bound to its snake_case key through Gson's @SerializedName.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * extensionAttributes defaults to null only when the object is built in Kotlin; when Gson fills
 * this untyped map, JSON numbers inside it come back as Double values.
 */
data class ProductProductLink(
        @Expose
        @SerializedName("sku")
        val sku: String,
        @Expose
        @SerializedName("link_type")
        val linkType: String,
        @Expose
        @SerializedName("linked_product_sku")
        val linkedProductSku: String,
        @Expose
        @SerializedName("linked_product_type")
        val linkedProductType: String,
        @Expose
        @SerializedName("position")
        val position: Int,
        @Expose
        @SerializedName("extension_attributes")
        val extensionAttributes: Map<String,Any>? = null)
