/*
 * Contract that each analytics backend implements. Screens may omit the category and division;
 * events always carry a division and the login state.
 */
package app.mad.libs.mageclient.service.analytics.providers

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent

/**
 * One analytics destination. AnalyticsServiceImpl hands every screen and event to each provider
 * in turn; a provider ignores what its destination does not record.
 */
interface AnalyticsProvider {

    fun logScreen(screenName: String, category: String?, division: Division?)

    fun logEvent(division: Division, isLoggedIn: Boolean, event: AnalyticEvent)
}
