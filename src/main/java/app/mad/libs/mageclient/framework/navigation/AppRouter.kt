/*
 * Router that navigates to routes of one Route type.
 */
package app.mad.libs.mageclient.framework.navigation

interface AppRouter<T : Route> {
    fun goTo(route: T)
}
