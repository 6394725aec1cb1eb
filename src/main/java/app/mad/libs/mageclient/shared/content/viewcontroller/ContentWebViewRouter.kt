/*
 * Adapts the content coordinator to both ContentRouter and StackRouter, so routeToContent and goTo
 * take the same path and goBack forwards directly to the coordinator.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import app.mad.libs.mageclient.shared.content.routing.ContentRouter

import javax.inject.Inject

class ContentWebViewRouter @Inject constructor(): ContentRouter, StackRouter<ContentRoute> {

    /**
     * This is field-injected after construction, so calling any method before injection throws
     * because the lateinit is still unset.
     */
    @Inject
    protected lateinit var coordinator: ContentCoordinator

    override fun routeToContent(contentRoute: ContentRoute) {
        coordinator.routeToContentRoute(contentRoute)
    }

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ContentRoute) {
        coordinator.routeToContentRoute(route)
    }

}
