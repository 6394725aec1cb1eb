package app.mad.libs.mageclient.service.deeplink

import android.content.Intent
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot

/**
 * Contract for deep-link handling; incoming intents are routed through the given primary router.
 */
interface DeeplinkService {
    fun processDeepLinkUri(intent: Intent?, primaryRouter: ViewBindingRouter)
    fun setupShowRateLimitWarning(function: () -> Unit)
    /**
     * The tab a processed link asked for, or null when no link chose one.
     */
    val deepLinkTab: TabViewControllerRoot?
}
