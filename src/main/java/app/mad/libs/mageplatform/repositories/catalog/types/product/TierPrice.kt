/*
 * Pairs a customer group id and a quantity with a price value, each bound to its JSON key through
 * Gson annotations.
 */
package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * qty is a Double, so a fractional quantity such as 1.5 round-trips without truncation.
 */
data class TierPrice(
        @Expose
        @SerializedName("customer_group_id")
        val customerGroupID: Int,
        @Expose
        @SerializedName("qty")
        val qty: Double,
        @Expose
        @SerializedName("value")
        val value: Double,
        @Expose
        @SerializedName("extension_attributes")
        val extensionAttributes: Map<String,Any>? = null)
