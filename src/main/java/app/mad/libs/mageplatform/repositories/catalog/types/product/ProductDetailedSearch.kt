package app.mad.libs.mageplatform.repositories.catalog.types.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductDetailedSearch(
    @Expose
    @SerializedName("items")
    var items: List<Item>? = null
) {
    /**
     * requiredOptions is Boolean?, so Gson accepts JSON true or false. For a JSON string it
     * applies Boolean.parseBoolean: "true" becomes true and any other text becomes false. A JSON
     * number in this field makes the whole parse fail.
     */
    data class AddToCartButton(
        @Expose
        @SerializedName("post_data")
        var postData: String? = null,
        @Expose
        @SerializedName("url")
        var url: String? = null,
        @Expose
        @SerializedName("required_options")
        var requiredOptions: Boolean? = null
    )

    /**
     * Fields typed Any? take whatever JSON value arrives. Gson yields a String, a Double, a
     * Boolean, a List, a map for an object, or null, so readers must check the runtime type. With
     * default settings a number such as 5 arrives as 5.0.
     */
    data class AddToCompareButton(
        @Expose
        @SerializedName("post_data")
        var postData: Any? = null,
        @Expose
        @SerializedName("url")
        var url: String? = null,
        @Expose
        @SerializedName("required_options")
        var requiredOptions: Any? = null
    )

    /**
     * Reached through PriceInfo.extensionAttributes. Item uses ExtensionAttributes_ for the same
     * JSON key at its own level, so swapping the two types would leave these fields unfilled or
     * misread.
     */
    data class ExtensionAttributes(
        @Expose
        @SerializedName("msrp")
        var msrp: Msrp? = null,
        @Expose
        @SerializedName("tax_adjustments")
        var taxAdjustments: TaxAdjustments? = null,
        @Expose
        @SerializedName("weee_attributes")
        var weeeAttributes: List<Any>? = null,
        @Expose
        @SerializedName("weee_adjustment")
        var weeeAdjustment: String? = null
    )

    /**
     * Item-level counterpart of ExtensionAttributes, holding the wishlist button and the review
     * markup as a raw string.
     */
    data class ExtensionAttributes_(
        @Expose
        @SerializedName("wishlist_button")
        var wishlistButton: WishlistButton? = null,
        @Expose
        @SerializedName("review_html")
        var reviewHtml: String? = null
    )

    /**
     * Prices come as display text and are not parsed. Gson's String handling also turns a JSON
     * number or boolean into its text, so 12 becomes "12". This type is reached through
     * PriceInfo.formattedPrices.
     */
    data class FormattedPrices(
        @Expose
        @SerializedName("final_price")
        var finalPrice: String? = null,
        @Expose
        @SerializedName("max_price")
        var maxPrice: String? = null,
        @Expose
        @SerializedName("minimal_price")
        var minimalPrice: String? = null,
        @Expose
        @SerializedName("max_regular_price")
        var maxRegularPrice: String? = null,
        @Expose
        @SerializedName("minimal_regular_price")
        var minimalRegularPrice: Any? = null,
        @Expose
        @SerializedName("special_price")
        var specialPrice: Any? = null,
        @Expose
        @SerializedName("regular_price")
        var regularPrice: String? = null
    )

    /**
     * Same keys as FormattedPrices, except that specialPrice is String? rather than Any?. It is
     * reached through TaxAdjustments. A JSON object or array in specialPrice here fails the parse,
     * while FormattedPrices would accept it.
     */
    data class FormattedPrices_(
        @Expose
        @SerializedName("final_price")
        var finalPrice: String? = null,
        @Expose
        @SerializedName("max_price")
        var maxPrice: String? = null,
        @Expose
        @SerializedName("minimal_price")
        var minimalPrice: String? = null,
        @Expose
        @SerializedName("max_regular_price")
        var maxRegularPrice: String? = null,
        @Expose
        @SerializedName("minimal_regular_price")
        var minimalRegularPrice: Any? = null,
        @Expose
        @SerializedName("special_price")
        var specialPrice: String? = null,
        @Expose
        @SerializedName("regular_price")
        var regularPrice: String? = null
    )

    /**
     * The Int fields accept whole numbers and numeric strings. A fractional value such as 120.5
     * throws during parsing, and the whole reply is then lost.
     */
    data class Image(
        @Expose
        @SerializedName("url")
        var url: String? = null,
        @Expose
        @SerializedName("code")
        var code: String? = null,
        @Expose
        @SerializedName("height")
        var height: Int? = null,
        @Expose
        @SerializedName("width")
        var width: Int? = null,
        @Expose
        @SerializedName("label")
        var label: String? = null,
        @Expose
        @SerializedName("resized_width")
        var resizedWidth: Int? = null,
        @Expose
        @SerializedName("resized_height")
        var resizedHeight: Int? = null
    )

    /**
     * isSalable is a String, so JSON true arrives as "true" and 1 arrives as "1"; compare it as
     * text, not as a Boolean. id and storeId follow the same Int rules as Image.
     */
    data class Item(
        @Expose
        @SerializedName("add_to_cart_button")
        var addToCartButton: AddToCartButton? = null,
        @Expose
        @SerializedName("add_to_compare_button")
        var addToCompareButton: AddToCompareButton? = null,
        @Expose
        @SerializedName("price_info")
        var priceInfo: PriceInfo? = null,
        @Expose
        @SerializedName("images")
        var images: List<Image>? = null,
        @Expose
        @SerializedName("url")
        var url: String? = null,
        @Expose
        @SerializedName("id")
        var id: Int? = null,
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("type")
        var type: String? = null,
        @Expose
        @SerializedName("is_salable")
        var isSalable: String? = null,
        @Expose
        @SerializedName("store_id")
        var storeId: Int? = null,
        @Expose
        @SerializedName("currency_code")
        var currencyCode: String? = null,
        @Expose
        @SerializedName("extension_attributes")
        var extensionAttributes: ExtensionAttributes_? = null
    )

    /**
     * Every field is String?, including the flags isApplicable and isShownPriceOnGesture, so
     * numbers and booleans arrive here as their text.
     */
    data class Msrp(
        @Expose
        @SerializedName("msrp_price")
        var msrpPrice: String? = null,
        @Expose
        @SerializedName("is_applicable")
        var isApplicable: String? = null,
        @Expose
        @SerializedName("is_shown_price_on_gesture")
        var isShownPriceOnGesture: String? = null,
        @Expose
        @SerializedName("msrp_message")
        var msrpMessage: String? = null,
        @Expose
        @SerializedName("explanation_message")
        var explanationMessage: String? = null
    )

    /**
     * Numeric prices are kept as Double?, with their display text in formattedPrices. specialPrice
     * is Any?, so it may be null or a Double such as 9.0.
     */
    data class PriceInfo(
        @Expose
        @SerializedName("final_price")
        var finalPrice: Double? = null,
        @Expose
        @SerializedName("max_price")
        var maxPrice: Double? = null,
        @Expose
        @SerializedName("max_regular_price")
        var maxRegularPrice: Double? = null,
        @Expose
        @SerializedName("minimal_regular_price")
        var minimalRegularPrice: Double? = null,
        @Expose
        @SerializedName("special_price")
        var specialPrice: Any? = null,
        @Expose
        @SerializedName("minimal_price")
        var minimalPrice: Double? = null,
        @Expose
        @SerializedName("regular_price")
        var regularPrice: Double? = null,
        @Expose
        @SerializedName("formatted_prices")
        var formattedPrices: FormattedPrices? = null,
        @Expose
        @SerializedName("extension_attributes")
        var extensionAttributes: ExtensionAttributes? = null
    )

    /**
     * Unlike PriceInfo, specialPrice here is Double?. A non-numeric, non-null value in that field
     * fails the parse.
     */
    data class TaxAdjustments(
        @Expose
        @SerializedName("final_price")
        var finalPrice: Double? = null,
        @Expose
        @SerializedName("max_price")
        var maxPrice: Double? = null,
        @Expose
        @SerializedName("max_regular_price")
        var maxRegularPrice: Double? = null,
        @Expose
        @SerializedName("minimal_regular_price")
        var minimalRegularPrice: Double? = null,
        @Expose
        @SerializedName("special_price")
        var specialPrice: Double? = null,
        @Expose
        @SerializedName("minimal_price")
        var minimalPrice: Double? = null,
        @Expose
        @SerializedName("regular_price")
        var regularPrice: Double? = null,
        @Expose
        @SerializedName("formatted_prices")
        var formattedPrices: FormattedPrices_? = null
    )

    /**
     * Same shape and the same Any? rules as AddToCompareButton.
     */
    data class WishlistButton(
        @Expose
        @SerializedName("post_data")
        var postData: Any? = null,
        @Expose
        @SerializedName("url")
        var url: String? = null,
        @Expose
        @SerializedName("required_options")
        var requiredOptions: Any? = null
    )
}
