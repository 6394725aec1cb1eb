/*
 * Turns explore-screen navigation requests into pushes on routers that the injected RouterService
 * looks up at call time: the active tab's router for listings, the base router for the camera, the
 * active router for search and web pages. Each method does nothing when its router lookup returns
 * null. The bag has two paths, a tab switch or a pushed controller, chosen by whether the tab bar
 * is present.
 */
package app.mad.libs.mageclient.screens.explore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.TabRoute
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

class ExploreRootCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    lateinit var activeDivisions: CurrentDivisionsProvider

    @Inject
    override lateinit var routerService: RouterService

    fun routeToCategory(division: Division, categoryId: String, categoryName: String, parentCategoryId: String?) {
        routerService.activeTabRouter()?.tabRouter?.let {
            // The listing parameter takes name, id and parent id, in a different order from this
            // method's own arguments.
            it.routeTo(ProductListingViewController(ProductListingParameter(categoryName, categoryId, parentCategoryId)))
        }
    }

    fun routeToVisualSearch() {
        routerService.baseRouter()?.let {
            // The camera goes on the base router rather than on a tab's router.
            it.routeTo(AppCameraViewController.VisualSearch())
        }
    }

    // Switches to the bag tab when the tab bar is available, otherwise pushes the bag onto the tab router.
    fun routeToBag() {
        // The tab bar counts as present when the Today menu item resolves; the Bag menu item is
        // then looked up separately and forced non-null.
        if (routerService.activeTabRouter() != null && TabViewControllerRoot.menuItemForRoute(TabViewControllerRoot.Today) != null) {
            routerService.activeTabRouter()!!
                .routeTo(TabRoute(TabViewControllerRoot.menuItemForRoute(TabViewControllerRoot.Bag)!!))
        } else {
            routerService.routerFromId("tab-router")?.let {
                // The bag screen is built from the divisions that activeDivisions currently
                // reports.
                it.routeTo(BagRootViewController.viewController(activeDivisions.divisions()))
            }
        }
    }

    fun routeToSearch() {
        // The search screen fades in on push and fades out on pop. It is converted to a
        // view-binding transaction and pushed directly, not through routeTo.
        val transaction = RouterTransaction.with(ProductSearchRootViewController())
            .popChangeHandler(FadeChangeHandler())
            .pushChangeHandler(FadeChangeHandler())
        routerService.activeRouter()
            ?.pushController(transaction.toViewBindingTransaction())
    }

    fun gotoWebView(webViewName: String, url: String) {
        routerService.activeRouter()?.let {
            it.routeTo(WebViewViewController(WebViewParam(url, webViewName)))
        }
    }
}
