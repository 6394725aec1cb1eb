/*
 * Defines typed key-value parameters for analytics events, each subclass fixing its key and
 * turning its constructor argument into the stored value. The generic type records what is stored:
 * Double for price, shipping, tax and value, Boolean for the login flag, and String for the rest.
 * Each parameter is built fully in its constructor and holds no other state.
 */
package app.mad.libs.mageclient.service.analytics.events

/**
 * Both fields are read-only and set once through each subclass's constructor call.
 */
sealed class AnalyticParameter<T>(val key: String, val value: T) {

    /**
     * Kept as a Double; no rounding or currency is applied here.
     */
    class Price(price: Double) : AnalyticParameter <Double> (
        key = "price",
        value = price
    )

    /**
     * Quantity is stored as text, so 3 becomes "3", unlike the Double prices.
     */
    class Quantity(qty: Int) : AnalyticParameter <String> (
        key = "quantity",
        value = qty.toString()
    )

    class SearchTerm(term: String) : AnalyticParameter <String> (
        key = "search_term",
        value = term
    )

    class Shipping(shippingCosts: Double) : AnalyticParameter <Double> (
        key = "shipping",
        value = shippingCosts
    )

    class PromotionId(id: String) : AnalyticParameter <String> (
        key = "promotion_id",
        value = id
    )

    class PromotionName(name: String) : AnalyticParameter <String> (
        key = "promotion_name",
        value = name
    )

    class Tax(tax: Double) : AnalyticParameter <Double> (
        key = "tax",
        value = tax
    )

    class TransactionId(id: String) : AnalyticParameter <String> (
        key = "transaction_id",
        value = id
    )

    class Value(value: Double) : AnalyticParameter <Double> (
        key = "value",
        value = value
    )

    /**
     * The currency code is stored as given, with no checking.
     */
    class Currency(currency: String) : AnalyticParameter <String> (
        key = "currency",
        value = currency
    )

    /**
     * The flag becomes a word: true gives "accepted", false gives "rejected".
     */
    class PromptAccepted(accepted: Boolean) : AnalyticParameter <String> (
        key = "review_prompt",
        value = if (accepted) "accepted" else "rejected"
    )

    class ScreenName(name: String) : AnalyticParameter <String> (
        key = "screen_name",
        value = name
    )

    class ContentType(contenttype: String) : AnalyticParameter <String> (
        key = "content_type",
        value = contenttype
    )

    class ItemId(id: String) : AnalyticParameter <String> (
        key = "item_id",
        value = id
    )

    /**
     * The value is only the SKU under key "items"; id, name and the optional brand, category,
     * variant and price are kept as separate properties and are not part of value.
     */
    class Item(val sku: String,
               val id: ItemId,
               val name: ItemName,
               val brand: ItemBrand? = null,
               val category: ItemCategory? = null,
               val variant: ItemVariant? = null,
               val price: Price? = null) : AnalyticParameter <String> (
        key = "items",
        value = sku
    )

    class ItemName(name: String) : AnalyticParameter <String> (
        key = "item_name",
        value = name
    )

    class ItemBrand(brand: String) : AnalyticParameter <String> (
        key = "item_brand",
        value = brand
    )

    class ItemCategory(category: String) : AnalyticParameter <String> (
        key = "item_category",
        value = category
    )

    class ItemVariant(variant: String) : AnalyticParameter <String> (
        key = "item_variant",
        value = variant
    )

    class EventCategory(value: String): AnalyticParameter <String> (
        key = "event_category",
        value = value
    )

    class CreativeName(creativename: String) : AnalyticParameter <String> (
        key = "creative_name",
        value = creativename
    )

    class CreativeSlot(creativeslot: String) : AnalyticParameter <String> (
        key = "creative_slot",
        value = creativeslot
    )

    class Location(location: String) : AnalyticParameter <String> (
        key = "location",
        value = location
    )

    class Source(source: String) : AnalyticParameter <String> (
        key = "source",
        value = source
    )

    /**
     * Discount is text while price, shipping and tax are Doubles, so any formatting happens before
     * construction.
     */
    class Discount(discount: String) : AnalyticParameter <String> (
        key = "discount",
        value = discount
    )

    /**
     * Takes a category name but stores it under key "item_list_name".
     */
    class ItemListName(categoryName: String) : AnalyticParameter <String> (
        key = "item_list_name",
        value = categoryName
    )

    /**
     * Unlike most parameters, the value stays a Boolean rather than text.
     */
    class IsLoggedIn(value: Boolean) : AnalyticParameter <Boolean> (
        key = "user_logged_in",
        value = value
    )

    /**
     * This class's name hides the domain Division inside AnalyticParameter, hence the fully
     * qualified type; the value is that division's toString result under key "brand".
     */
    class Division(value: app.mad.libs.domain.entities.division.Division) : AnalyticParameter <String> (
        key = "brand",
        value = value.toString()
    )

    class Index(index: String) : AnalyticParameter <String> (
        key = "index",
        value = index
    )

    class Content(content: String) : AnalyticParameter <String> (
        key = "content",
        value = content
    )

    class Affiliation(affiliation: String) : AnalyticParameter <String> (
        key = "affiliation",
        value = affiliation
    )

    class Campaign(campaign: String) : AnalyticParameter <String> (
        key = "campaign",
        value = campaign
    )

    class Character(character: String) : AnalyticParameter <String> (
        key = "character",
        value = character
    )

    class Coupon(coupon: String) : AnalyticParameter <String> (
        key = "coupon",
        value = coupon
    )

    /**
     * Takes a payment method and stores it under key "payment_type".
     */
    class PaymentType(paymentMethod: String) : AnalyticParameter <String> (
        key = "payment_type",
        value = paymentMethod
    )
}
