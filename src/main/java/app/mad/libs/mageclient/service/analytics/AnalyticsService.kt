package app.mad.libs.mageclient.service.analytics

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import javax.inject.Inject

/**
 *
 * This service facilitates the logging of analytics events and screens.
 * You may use it to log arbitrary events:
 * ```
 * analyticsService.logEvent(shareItemEvent)
 * ```
 */
interface AnalyticsService {

    fun logEvent(event: AnalyticEvent)

    fun logScreen(screenName: String, category: String? = null, division: Division? = null)

    /**
     * A page of search results for the term was shown in the division.
     */
    fun logSearchResultView(division: Division, term: String)

    /**
     * Gives code without injection access to the service; injection runs in init, so the Context
     * must reach a DaggerProvider graph.
     */
    class AnalyticEventLogger(context: Context) {

        @Inject
        lateinit var analyticsService: AnalyticsService

        fun logEvent(event: AnalyticEvent) = analyticsService.logEvent(event)

        init {
            DaggerProvider.getFromContext(context).inject(this)
        }
    }

    companion object {
        /**
         * Creates a new logger, and so a new injection, on every call.
         */
        fun logEvent(context: Context, event: AnalyticEvent) = AnalyticEventLogger(context).logEvent(event)

        var pendingPurchase: AnalyticEvent.PURCHASE? = null
            private set

        /**
         * Kept until the order completes, when the completion screen logs it with its order number.
         */
        fun setPendingPurchase(purchase: AnalyticEvent.PURCHASE) {
            pendingPurchase = purchase
        }

        /**
         * Starts as ZAR; shared and mutable for the whole process.
         */
        var currentCurrency = AnalyticParameter.Currency("ZAR")
    }
}
