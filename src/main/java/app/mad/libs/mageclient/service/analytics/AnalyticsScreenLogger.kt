/*
 * Keeps one process-wide analytics service and forwards screen views to it after mapping each view
 * controller to a screen.
 */
package app.mad.libs.mageclient.service.analytics

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.service.analytics.mapping.ViewControllerToScreen

object AnalyticsScreenLogger {
    private var analyticsService: AnalyticsService? = null

    fun setService(service: AnalyticsService) {
        this.analyticsService = service
    }

    fun hasService(): Boolean {
        return analyticsService != null
    }

    fun logScreen(viewController: ViewBindingController, division: Division?) {
        val screen = ViewControllerToScreen.screen(viewController)
        // With no service set, the null check drops the screen silently.
        analyticsService?.logScreen(screen.name, screen.screenClass, division)
    }
}
