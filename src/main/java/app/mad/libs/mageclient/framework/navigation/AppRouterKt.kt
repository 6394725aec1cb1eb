@file:JvmName("AppRouterKt")

package app.mad.libs.mageclient.framework.navigation

/**
 * Builds the message for a route that has no destination set up; it is not reported anywhere.
 */
fun <T : Route> AppRouter<T>.logMissingRoute(route: T) {
  val errorMessage = "You haven't setup a route for $route"
}
