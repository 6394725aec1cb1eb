/*
 * Logs one remove-from-cart analytics event for each removed bag item once the delete has produced
 * a cart. The cart itself is never read. Events go through the view model's analytics service,
 * tagged with the current currency.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import za.callelix.mrp.util.StringUtil

/**
 * itemsToRemove is fixed when the transform is built, so the events describe the items chosen
 * before the delete.
 */
internal class TransformDeleteAnalytics(
    private val itemsToRemove: List<BagItemData.ForCart>,
    private val model: BagDetailViewModel
) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        // The SKU serves as both the Item key and its id, and id and name are sent inside Item and
        // again as separate parameters. The value comes from parsing the string form of the cart
        // price with StringUtil.
        itemsToRemove.forEach { item ->
            model.analyticsService.logEvent(
                AnalyticEvent.REMOVE_FROM_CART(
                    AnalyticsService.currentCurrency,
                    AnalyticParameter.Item(
                        item.sku,
                        AnalyticParameter.ItemId(item.sku),
                        AnalyticParameter.ItemName(item.name)
                    ),
                    AnalyticParameter.ItemId(item.sku),
                    AnalyticParameter.ItemName(item.name),
                    AnalyticParameter.Value(
                        StringUtil.getDoubleValueFromCurrencyString(
                            item.cartProduct.cartPrice.toString()
                        )
                    )
                )
            )
        }
    }
}
