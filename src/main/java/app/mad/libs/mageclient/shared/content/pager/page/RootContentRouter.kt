/*
 * Forwards each content route unchanged to the injected ContentCoordinator.
 */
package app.mad.libs.mageclient.shared.content.pager.page

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import app.mad.libs.mageclient.shared.content.routing.ContentRouter
import javax.inject.Inject

class RootContentRouter @Inject constructor() : ContentRouter {

    /**
     * Field-injected after construction. Calling routeToContent before injection throws, because
     * the lateinit property is still unset.
     */
    @Inject
    lateinit var coordinator: ContentCoordinator

    override fun routeToContent(contentRoute: ContentRoute) {
        coordinator.routeToContentRoute(contentRoute)
    }
}
