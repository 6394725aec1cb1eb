/*
 * Forwards each content route from the web view to the injected coordinator.
 */
package app.mad.libs.mageclient.shared.content.webview

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import app.mad.libs.mageclient.shared.content.routing.ContentRouter
import javax.inject.Inject

class ContentWebviewRouter @Inject constructor(): ContentRouter {
    @Inject protected lateinit var contentCoordinator: ContentCoordinator

    /**
     * Does no work of its own beyond passing the route to routeToContentRoute.
     */
    override fun routeToContent(contentRoute: ContentRoute) {
        contentCoordinator.routeToContentRoute(contentRoute)
    }
}
