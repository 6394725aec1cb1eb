/*
 * Defines a closed set of analytics events, each fixing a category string, an action string and an
 * ordered list of typed parameters built from its constructor arguments. The parameter list is
 * built once, in the constructor call to the base class, so it keeps the order in which each
 * subclass writes its arguments. Events that take optional parameters, such as ADD_TO_CART's item,
 * which defaults to null, or PURCHASE's coupon, run the list through filterNotNull. Absent values
 * are dropped rather than sent as nulls. Code that reads an event uses only the three base
 * properties.
 */
package app.mad.libs.mageclient.service.analytics.events

import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Affiliation
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Coupon
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.CreativeName
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Currency
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Item
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.ItemId
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.ItemListName
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.ItemName
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.PromotionId
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.PromotionName
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.PromptAccepted
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Shipping
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Tax
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter.Value

/**
 * The base class holds every event's payload; customParameters defaults to an empty list, so
 * events without arguments still expose a usable list. The star projection lets one list mix
 * parameters of different value types.
 */
sealed class AnalyticEvent(
    val eventCategory: String,
    val eventAction: String,
    val customParameters: List<AnalyticParameter<*>> = listOf()
) {
    /**
     * Cart
     */

    /**
     * Occurs when Add to cart button is pressed
     */
    class ADD_TO_CART(
        currency: Currency = Currency("ZAR"),
        item: Item? = null,
        itemId: ItemId,
        itemName: ItemName,
        value: Value
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "add_to_cart",
        customParameters = listOf(currency, item, itemId, itemName, value).filterNotNull()
    )

    /**
     * Occurs when remove from cart button is pressed
     */
    class REMOVE_FROM_CART(
        currency: Currency,
        item: Item,
        itemId: ItemId,
        itemName: ItemName,
        value: Value,
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "remove_from_cart",
        customParameters = listOf(currency, item, itemId, itemName, value)
    )

    /**
     * The single PromptAccepted value is the whole payload, so the list always has exactly one
     * entry.
     */
    class REVIEW_PROMPT(
        accepted: PromptAccepted
    ) :
        AnalyticEvent(
            eventCategory = "review",
            eventAction = "review_prompt",
            customParameters = listOf(accepted)
        )

    /**
     * This is a plain class without arguments, so two instances compare equal only when they are
     * the same object. REGISTER, ACCOUNT_APPLICATION and SIGN_IN share the "account" category and
     * differ only by action.
     */
    class REGISTER :
        AnalyticEvent(
            eventCategory = "account",
            eventAction = "register"
        )

    /**
     * Registration
     */
    class ACCOUNT_APPLICATION :
        AnalyticEvent(
            eventCategory = "account",
            eventAction = "account_application"
        )

    /**
     * Sign In
     */
    class SIGN_IN :
        AnalyticEvent(
            eventCategory = "account",
            eventAction = "sign_in"
        )

    /**
     * Form events carry no parameters; only the action string tells the two form types apart.
     */
    class FORM_B2B_REGISTRATION :
        AnalyticEvent(
            eventCategory = "form",
            eventAction = "form_b2b_registration"
        )

    /**
     * This event shares the "form" category with FORM_B2B_REGISTRATION, so a reader must compare
     * the action strings to tell the two apart.
     */
    class FORM_CREATE_GIFT_REGISTRY :
        AnalyticEvent(
            eventCategory = "form",
            eventAction = "form_create_gift_registry"
        )

    /**
     * This event takes no arguments, so its customParameters is the empty default list.
     */
    class NEWSLETTER_SIGNUP :
        AnalyticEvent(
            eventCategory = "contact",
            eventAction = "newsletter_signup"
        )

    /**
     * This event is the only one in the "campaign" category, and its payload list is empty.
     */
    class CAMPAIGN_CLICK :
        AnalyticEvent(
            eventCategory = "campaign",
            eventAction = "campaign_click",
        )

    /**
     * Occurs when user selects an item
     */
    class SELECT_ITEM(
        val currency: Currency,
        val item: Item,
        val itemId: ItemId,
        val itemName: ItemName,
        val value: Value,
        val positionInList: Int = 0
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "select_item",
        customParameters = listOf(currency, item, itemId, itemName, value)
    )

    /**
     * Occurs when user views the item page
     */
    data class VIEW_ITEM(
        val currency: Currency,
        val item: Item,
        val value: Value
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "view_item",
        customParameters = listOf(currency, item, value)
    )

    /**
     * The action string differs from the class name, so anything matching on eventAction must use
     * "external_mrp_money_apply".
     */
    class MRPMONEY_EXTERNAL_APPLY :
        AnalyticEvent(
            eventCategory = "external",
            eventAction = "external_mrp_money_apply"
        )

    /**
     * creativeValue is also typed CreativeName, so the list holds two entries of that type in a
     * fixed order: name first, then value. All five arguments are non-null, giving exactly five
     * entries.
     */
    class VIEW_PROMOTION(
        creativeName: CreativeName,
        creativeValue: CreativeName,
        promotionName: PromotionName,
        promotionId: PromotionId,
        item: Item,
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "view_promotion",
        customParameters = listOf(creativeName, creativeValue, promotionName, promotionId, item)
    )

    /**
     * This event builds the same five-entry list as VIEW_PROMOTION; only eventAction differs.
     */
    class SELECT_PROMOTION(
        creativeName: CreativeName,
        creativeValue: CreativeName,
        promotionName: PromotionName,
        promotionId: PromotionId,
        item: Item,
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "select_promotion",
        customParameters = listOf(creativeName, creativeValue, promotionName, promotionId, item)
    )

    /**
     * term is kept as a property but not added to customParameters, so a reader of the base list
     * sees it empty. Data class equality compares only term.
     */
    data class SEARCH(
        val term: String
    ) : AnalyticEvent(
        eventCategory = "catalog",
        eventAction = "Search"
    )

    /**
     * The scalar parameters come first, then the items are appended. For example, two items, no
     * coupon and an affiliation give 4 + 1 + 2 = 7 entries after filterNotNull. orderNumber is
     * stored but never placed in the list.
     */
    data class PURCHASE(
        val currency: Currency,
        val value: Value,
        val shipping: Shipping,
        val tax: Tax,
        val items: List<Item>,
        val coupon: Coupon? = null,
        val affiliation: Affiliation? = null,
        val orderNumber: String? = null,
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "purchase",
        customParameters = listOf(
            currency,
            value,
            shipping,
            tax,
            coupon,
            affiliation
        ).plus(items).filterNotNull()
    )

    /**
     * The single item sits before the optional fields. For example, with a coupon and no
     * affiliation, filterNotNull leaves six entries: currency, value, shipping, tax, item, coupon.
     */
    class REFUND(
        currency: Currency,
        value: Value,
        shipping: Shipping,
        tax: Tax,
        item: Item,
        coupon: Coupon? = null,
        affiliation: Affiliation? = null
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "refund",
        customParameters = listOf(
            currency,
            value,
            shipping,
            tax,
            item,
            coupon,
            affiliation
        ).filterNotNull()
    )

    /**
     * Occurs when user views items page
     */
    data class VIEW_ITEM_LIST(
        val itemListName: ItemListName,
        val items: List<Item>
    ) : AnalyticEvent(
        eventCategory = "ecommerce",
        eventAction = "view_item_list",
        customParameters = listOf(itemListName).plus(items)
    )
}
