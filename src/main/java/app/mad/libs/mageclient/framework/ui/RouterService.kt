/*
 * Read side of routing: routers by id, the active and base router, the active tab router, tab
 * switching and a backstack check by controller class.
 */
package app.mad.libs.mageclient.framework.ui

import app.mad.libs.mageclient.screens.root.TabViewControllerRoot

import com.bluelinelabs.conductor.Controller

import kotlin.reflect.KClass

interface RouterService {

	fun routerFromId(id: String): ViewBindingRouter?

	fun activeRouter(): ViewBindingRouter?

	fun baseRouter(): ViewBindingRouter?

	fun reRouteToTab(root: TabViewControllerRoot, resetDestinationStackToRootController: Boolean = false)

	fun activeTabRouter(): TabRouter?

	fun <T : Controller> hasInBackstack(kClass: KClass<T>): Boolean
}
