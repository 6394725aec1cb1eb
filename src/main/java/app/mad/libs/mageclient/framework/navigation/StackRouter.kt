/*
 * App router that can also step back.
 */
package app.mad.libs.mageclient.framework.navigation

interface StackRouter<T : Route> : AppRouter<T> {
    fun goBack()
}
