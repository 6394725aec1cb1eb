/*
 * Adds calls that register or drop routers by id and register or drop tab routers.
 */
package app.mad.libs.mageclient.framework.ui

interface RouterProvider : RouterService {

	fun addRouter(routerId: String, router: ViewBindingRouter)

	fun clearRouter(routerId: String)

	fun registerTabRouter(tabRouter: TabRouter)

	fun deregisterTabRouter(tabRouter: TabRouter)
}
