/*
 * Keeps routers by id and points to an active one, which is set by the last added router or the
 * inner router of the registered tab router. Queries fall back to the router stored as "base" when
 * none is active.
 */
package app.mad.libs.mageclient.framework.ui

import app.mad.libs.mageclient.screens.root.AppRootController
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot

import com.bluelinelabs.conductor.Controller

import kotlin.reflect.KClass

class RouterProviderImpl : RouterProvider {

	private val routerMap: MutableMap<String, ViewBindingRouter> = mutableMapOf()
	private var activeRouter: ViewBindingRouter? = null
	private var activeTabRouter: TabRouter? = null

	override fun addRouter(routerId: String, router: ViewBindingRouter) {
		this.routerMap[routerId] = router
		this.activeRouter = router
	}

	override fun activeRouter(): ViewBindingRouter? {
		return activeRouter ?: routerMap["base"]
	}

	override fun routerFromId(id: String): ViewBindingRouter? {
		return routerMap[id]
	}

	override fun baseRouter(): ViewBindingRouter? {
		// Asking for the base router also makes it the active one.
		activeRouter = routerMap["base"]
		return routerMap["base"]
	}

	override fun clearRouter(routerId: String) {
		// The "base" entry is never removed, and clearing any other id drops the active pointer
		// even if that id was not stored.
		if (routerId != "base") {
			routerMap.remove(routerId)
			activeRouter = null
		}
	}

    override fun activeTabRouter(): TabRouter? {
	    return activeTabRouter
	}

	override fun reRouteToTab(root: TabViewControllerRoot, resetDestinationStackToRootController: Boolean) {
		val tabId = TabViewControllerRoot.menuItemForRoute(root)
		// The active router's stack is reset to the app root before the tab router switches tabs.
		activeRouter()?.resetStackTo(AppRootController())
		activeTabRouter()?.routeTo(TabRoute(tabId!!))
	}

	override fun <T : Controller> hasInBackstack(controllerClass: KClass<T>): Boolean {
		val currentRouter = activeRouter() ?: baseRouter()
		val controller = currentRouter?.getBackstack()?.firstOrNull { it.controller().javaClass.kotlin == controllerClass }
		return controller != null
	}

	override fun registerTabRouter(tabRouter: TabRouter) {
		this.activeRouter = tabRouter.tabRouter
		this.activeTabRouter = tabRouter
	}

	override fun deregisterTabRouter(tabRouter: TabRouter) {
		// Its inner router stops being the active one too, so routing falls back to "base".
		if (this.activeTabRouter === tabRouter) {
			this.activeRouter = null
			this.activeTabRouter = null
		}
	}
}
