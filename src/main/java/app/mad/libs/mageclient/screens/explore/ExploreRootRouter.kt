/*
 * Receives explore routes and hands each one to the matching ExploreRootCoordinator method, while
 * content routes go to a separate ContentCoordinator. Back navigation also goes to the explore
 * coordinator. Both collaborators are field-injected, so they must be set before any call.
 */
package app.mad.libs.mageclient.screens.explore

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import app.mad.libs.mageclient.shared.content.routing.ContentRouter

import javax.inject.Inject

class ExploreRootRouter @Inject constructor() : StackRouter<ExploreRootRoute>, ContentRouter {

    @Inject
    protected lateinit var contentCoordinator: ContentCoordinator

    @Inject
    protected lateinit var coordinator: ExploreRootCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ExploreRootRoute) {
        // There is one branch per ExploreRootRoute subtype, so a new subtype needs a branch here
        // too. The help title becomes the web view's name.
        when (route) {
            is ExploreRootRoute.CategorySelected -> coordinator.routeToCategory(
                route.division,
                route.categoryId,
                route.categoryName,
                route.parentCategoryId
            )
            is ExploreRootRoute.VisualSearch -> coordinator.routeToVisualSearch()
            is ExploreRootRoute.Bag -> coordinator.routeToBag()
            is ExploreRootRoute.SearchSelected -> coordinator.routeToSearch()
            is ExploreRootRoute.HelpSelected -> coordinator.gotoWebView(route.title, route.url)
        }
    }

    /**
     * Content routes skip the explore coordinator entirely.
     */
    override fun routeToContent(contentRoute: ContentRoute) {
        contentCoordinator.routeToContentRoute(contentRoute)
    }
}
