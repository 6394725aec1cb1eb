/*
 * Names a tab by its menu item id, and tabRouteForMenu requires a root to map to one.
 */
package app.mad.libs.mageclient.framework.ui

import app.mad.libs.mageclient.screens.root.TabViewControllerRoot

data class TabRoute(val menuId: Int) {

	companion object {

		fun tabRouteForMenu(root: TabViewControllerRoot): TabRoute {
			val menuId = TabViewControllerRoot.menuItemForRoute(root)!!
			return TabRoute(menuId)
		}
	}
}
