/*
 * The single entry point through which a component asks to navigate to a ContentRoute.
 */
package app.mad.libs.mageclient.shared.content.routing

interface ContentRouter {
    fun routeToContent(contentRoute: ContentRoute)
}
