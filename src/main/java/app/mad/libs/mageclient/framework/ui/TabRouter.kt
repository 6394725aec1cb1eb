/*
 * Pairs the router inside a tab container with a call that switches tabs.
 */
package app.mad.libs.mageclient.framework.ui

interface TabRouter {

	val tabRouter: ViewBindingRouter

	fun routeTo(tabRoute: TabRoute)
}
