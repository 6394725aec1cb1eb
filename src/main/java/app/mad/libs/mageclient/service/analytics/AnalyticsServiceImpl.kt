/*
 * Fans analytics out to each configured provider, adding division and sign-in state to events.
 */
package app.mad.libs.mageclient.service.analytics

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.providers.AnalyticsProvider

class AnalyticsServiceImpl(
    val division: Division,
    val customersUseCase: CustomersUseCase,
    val providers: List<AnalyticsProvider>
) : AnalyticsService {

    /**
     * Only the first instance built registers with the screen logger; later ones leave it in
     * place.
     */
    init {
        if (!AnalyticsScreenLogger.hasService()) {
            AnalyticsScreenLogger.setService(this)
        }
    }

    override fun logScreen(screenName: String, category: String?, division: Division?) = providers.forEach {
        it.logScreen(
            screenName = screenName,
            category = category,
            division = division
        )
    }

    /**
     * Events without a division use the one given at construction.
     */
    override fun logEvent(event: AnalyticEvent) = logEvent(division, event)

    /**
     * Search views use the caller's division, not the constructor's.
     */
    override fun logSearchResultView(division: Division, term: String) = logEvent(division, AnalyticEvent.SEARCH(term))

    private fun logEvent(division: Division, event: AnalyticEvent) {
        // Read once per event so all providers agree; any status but NotSignedIn counts as logged
        // in.
        val isLoggedIn = customersUseCase.currentSignInStatus() != SignInStatus.NotSignedIn
        providers.forEach {
            it.logEvent(
                division = division,
                isLoggedIn = isLoggedIn,
                event = event
            )
        }
    }
}
