/*
 * Translates screen changes and analytic events into calls on the recommendations client, which is
 * obtained once per provider from the context and the platform's recommendations configuration.
 * logScreen reacts only to the bag root screen, while logEvent maps product views, list views and
 * purchases and drops everything else.
 */
package app.mad.libs.mageclient.service.analytics.providers

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticsScreen
import app.mad.libs.mageplatform.PlatformConfig
import za.renlenia.com.nosto.NostoClient
import za.renlenia.com.nosto.models.NostoOrderItem

/**
 * Tells the recommendations service (the division's Nosto account) what the shopper looks at:
 * products, categories, the bag and placed orders. Other events are not recorded there.
 */
class NostoAnalyticsProvider(context: Context, platformConfig: PlatformConfig) : AnalyticsProvider {

    private val nostoClient = NostoClient.instance(context, platformConfig.nostoConfig)

    override fun logScreen(screenName: String, category: String?, division: Division?) {
        // The match is on the screen's name string, so a caller that passes a differently built
        // name never triggers a cart view.
        if (screenName == AnalyticsScreen.BagRootScreen.name) {
            nostoClient.logCartViewed()
        }
    }

    /**
     * A purchase with a null order number is not reported at all. Otherwise each line becomes one
     * order item with quantity 1 and the event's currency. A null price is sent as 0.0, so two
     * items priced 10.0 and null report unit prices of 10.0 and 0.0.
     */
    override fun logEvent(division: Division, isLoggedIn: Boolean, event: AnalyticEvent) {
        when (event) {
            is AnalyticEvent.VIEW_ITEM -> nostoClient.productViewed(event.item.sku)
            is AnalyticEvent.VIEW_ITEM_LIST -> nostoClient.logCategoryViewed(event.itemListName.value)
            is AnalyticEvent.PURCHASE -> event.orderNumber?.let { orderNumber ->
                nostoClient.logPlaceOrderViewed(orderNumber, event.items.map { item ->
                    NostoOrderItem(
                        name = item.name.value,
                        productId = item.id.value,
                        skuId = item.sku,
                        priceCurrencyCode = event.currency.value,
                        unitPrice = item.price?.value ?: 0.0,
                        quantity = 1
                    )
                })
            }
            else -> Unit
        }
    }
}
