/*
 * Lists the destinations the explore screen can ask for. Category and help routes carry what the
 * coordinator needs to build the target screen; the other routes carry nothing.
 */
package app.mad.libs.mageclient.screens.explore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route

sealed class ExploreRootRoute : Route {
    object Bag : ExploreRootRoute()
    data class CategorySelected(val categoryId: String, val categoryName: String, val parentCategoryId: String?, val division: Division) : ExploreRootRoute()
    class HelpSelected(val title: String, val url: String) : ExploreRootRoute()
    object SearchSelected : ExploreRootRoute()
    object VisualSearch : ExploreRootRoute()
}
