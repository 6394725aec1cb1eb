/*
 * Gson model for a hit's value_map, in which every field, price included, is read as a String.
 */
package za.com.renlenia.visenzeclient.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON leaves its non-null String
 * field null at runtime.
 */
data class SearchResultAttributes(
    @Expose
    @SerializedName("im_url")
    val imageUrl: String,
    @Expose
    @SerializedName("product_url")
    val productUrl: String,
    @Expose
    @SerializedName("gender")
    val gender: String,
    @Expose
    @SerializedName("price")
    val price: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("category")
    val category: String,
    @Expose
    @SerializedName("brand")
    val brand: String
)
