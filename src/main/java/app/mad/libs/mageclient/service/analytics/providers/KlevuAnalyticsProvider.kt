/*
 * Forwards two kinds of analytic event, searches and product selections, to the search service's
 * tracking calls. It uses a client built once per provider from the platform's search
 * configuration. Screen views are ignored, and every other event falls into a no-op branch, so a
 * new event type is dropped here until it gets its own branch.
 */
package app.mad.libs.mageclient.service.analytics.providers

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.api.klevu.KlevuClient

/**
 * Reports searches and product clicks to the division's search service (Klevu analytics), through
 * the same client the search itself uses.
 */
class KlevuAnalyticsProvider(context: Context, platformConfig: PlatformConfig) : AnalyticsProvider {

    private val klevuClient = KlevuClient.instance(platformConfig.klevuConfig)

    override fun logScreen(screenName: String, category: String?, division: Division?) = Unit

    /**
     * For a selected item, rank is its position in the list and price is the event's value; url is
     * always sent as null.
     */
    override fun logEvent(division: Division, isLoggedIn: Boolean, event: AnalyticEvent) {
        when (event) {
            is AnalyticEvent.SEARCH -> klevuClient.trackSearchTerm(event.term)
            is AnalyticEvent.SELECT_ITEM -> klevuClient.trackProductClick(
                productId = event.itemId.value,
                productName = event.itemName.value,
                rank = event.positionInList,
                url = null,
                price = event.value.value
            )
            else -> Unit
        }
    }
}
