/*
 * Describes the JSON body of a search response so that Gson can bind it into typed Kotlin objects.
 * The outer class holds the whole response. Nested classes model an error, filter facets and their
 * options, query metadata, a price range, product hits and swatch summaries. Each property's JSON
 * key is fixed by its annotation, so renaming a Kotlin property does not change which key it
 * reads. Most properties are nullable with null defaults; only a few are declared non-null.
 */
package app.mad.libs.mageplatform.repositories.search.types

import com.google.gson.annotations.SerializedName

/**
 * Root of the response, with meta as its only non-nullable property. The lists typed as List<Any>
 * are left untyped, so Gson fills them with its generic values: maps for objects, lists, strings,
 * doubles or booleans. Callers must cast or inspect these themselves.
 */
data class KlevuSearchResult (
    @SerializedName("autoComplete")
    val autoComplete: List<String>?  = null,
    @SerializedName("categories")
    val categories: List<Any>?  = null,
    @SerializedName("error")
    val error: Error? = null,
    @SerializedName("filters")
    val filters: List<Filter>? = null,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("pages")
    val pages: List<Any>? = null,
    @SerializedName("popularProducts")
    val popularProducts: List<Any>? = null,
    @SerializedName("popularTerm")
    val popularTerm: List<Any>? = null,
    @SerializedName("price")
    val price: Price?   = null,
    @SerializedName("ranges")
    val ranges: List<Any>?  = null,
    @SerializedName("recentlyViewedProducts")
    val recentlyViewedProducts: List<Any>?  = null,
    @SerializedName("result")
    val result: List<Result>? = null
) {
    /**
     * Carries the message text when the response reports an error; the error property is null when
     * none is sent.
     */
    data class Error(
        @SerializedName("errorMessage")
        val errorMessage: String
    )

    /**
     * A facet that results can be narrowed by. The key names the facet, label is its display text,
     * and options holds its selectable values.
     */
    data class Filter(
        @SerializedName("key")
        val key: String?  = null,
        @SerializedName("label")
        val label: String?  = null,
        @SerializedName("options")
        val options: List<Option>?  = null,
        @SerializedName("type")
        val type: String?  = null
    )

    /**
     * Describes the query and its paging. noOfResults is a required Int. totalResultsFound and
     * paginationStartFrom are optional Ints, so when they are absent the caller must choose a
     * fallback for paging.
     */
    data class Meta(
        @SerializedName("layoutId")
        val layoutId: String?  = null,
        @SerializedName("layoutType")
        val layoutType: String?  = null,
        @SerializedName("noOfResults")
        val noOfResults: Int,
        @SerializedName("notificationCode")
        val notificationCode: Int?  = null,
        @SerializedName("paginationStartFrom")
        val paginationStartFrom: Int?  = null,
        @SerializedName("powerdByLogo")
        val powerdByLogo: String?   = null,
        @SerializedName("storeBaseCurrency")
        val storeBaseCurrency: String?  = null,
        @SerializedName("totalResultsFound")
        val totalResultsFound: Int?  = null,
        @SerializedName("typeOfQuery")
        val typeOfQuery: String?  = null
    )

    /**
     * One selectable value of a filter with its match count. isSelected is read as a String rather
     * than a Boolean, so callers compare its text to decide whether the option is active.
     */
    data class Option(
        @SerializedName("count")
        val count: Int,
        @SerializedName("isSelected")
        val isSelected: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("value")
        val value: String
    )

    /**
     * The price bounds for the result set. All four bounds are Strings, so they must be parsed
     * before any numeric comparison or slider math.
     */
    data class Price(
        @SerializedName("end")
        val end: String,
        @SerializedName("max")
        val max: String,
        @SerializedName("min")
        val min: String,
        @SerializedName("start")
        val start: String
    )

    /**
     * One product hit; only id, itemGroupId and name are non-nullable. Prices, stock, discount and
     * flag fields all arrive as Strings. A caller that shows a sale must parse salePrice and
     * oldPrice itself, for example "80.00" against "100.00". The mrp_ and klevu_ properties keep
     * their snake_case JSON keys as Kotlin names.
     */
    data class Result(
        @SerializedName("category")
        val category: String?  = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("deliveryInfo")
        val deliveryInfo: String?  = null,
        @SerializedName("discount")
        val discount: String?  = null,
        @SerializedName("freeShipping")
        val freeShipping: String?  = null,
        @SerializedName("groupPrices")
        val groupPrices: String? = null,
        @SerializedName("hideAddToCart")
        val hideAddToCart: String? = null,
        @SerializedName("hideGroupPrices")
        val hideGroupPrices: String? = null,
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("imageHover")
        val imageHover: String?  = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("inStock")
        val inStock: String?  = null,
        @SerializedName("itemGroupId")
        val itemGroupId: String,
        @SerializedName("klevu_product_boosting")
        val klevu_product_boosting: String? = null,
        @SerializedName("mrp_brand")
        val mrp_brand: String? = null,
        @SerializedName("mrp_colour_group")
        val mrp_colour_group: String? = null,
        @SerializedName("mrp_online_bg_sub_category")
        val mrp_online_bg_sub_category: String? = null,
        @SerializedName("mrp_online_m_sub_category")
        val mrp_online_m_sub_category: String? = null,
        @SerializedName("mrp_online_sub_category")
        val mrp_online_sub_category: String? = null,
        @SerializedName("mrp_shoe_size")
        val mrp_shoe_size: String? = null,
        @SerializedName("mrp_size")
        val mrp_size: String? = null,
        @SerializedName("mrph_brand")
        val mrph_brand: String? = null,
        @SerializedName("name")
        val name: String,
        @SerializedName("oldPrice")
        val oldPrice: String? = null,
        @SerializedName("price")
        val price: String? = null,
        @SerializedName("rating")
        val rating: String?  = null,
        @SerializedName("salePrice")
        val salePrice: String? = null,
        @SerializedName("shortDesc")
        val shortDesc: String? = null,
        @SerializedName("sku")
        val sku: String?  = null,
        @SerializedName("startPrice")
        val startPrice: String?  = null,
        @SerializedName("storeBaseCurrency")
        val storeBaseCurrency: String?  = null,
        @SerializedName("swatches")
        val swatches: Swatches? = null,
        @SerializedName("tags")
        val tags: String?  = null,
        @SerializedName("toPrice")
        val toPrice: String?  = null,
        @SerializedName("totalVariants")
        val totalVariants: String?  = null,
        @SerializedName("url")
        val url: String?  = null,
        @SerializedName("weight")
        val weight: String?  = null
    )



    /**
     * Variant summary for a product. Both lowestPrice and numberOfAdditionalVariants are Strings,
     * and the swatch entries are untyped Gson values.
     */
    data class Swatches(
        @SerializedName("lowestPrice")
        val lowestPrice: String?  = null,
        @SerializedName("numberOfAdditionalVariants")
        val numberOfAdditionalVariants: String?  = null,
        @SerializedName("swatch")
        val swatch: List<Any>?  = null
    )
}
