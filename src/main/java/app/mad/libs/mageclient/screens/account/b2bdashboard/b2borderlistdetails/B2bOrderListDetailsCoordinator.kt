/*
 * Turns navigation requests from the order list details screen into Conductor router transactions.
 * B2bOrderListDetailsRouter picks one method per route. Each method builds the target controller
 * and hands it to a router from the injected RouterService. In-stack screens go to the active
 * router, search and cart go to the base router, and browsing switches tabs instead.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListParameter
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import javax.inject.Inject

class B2bOrderListDetailsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    @Inject
    lateinit var tabRouterService: RouterService

    fun goToEditList(listId: String, listName: String) {
        val parameter = B2bEditListParameter(listId, listName)
        // activeRouter() may return null, and the safe call then drops the navigation without any
        // error; the same holds for baseRouter() in the methods below.
        routerService.activeRouter()?.routeTo(B2bEditListViewController(parameter))
    }

    fun goToBrowseView() {
        routerService.reRouteToTab(TabViewControllerRoot.Browse)
    }

    fun goToSearch() {
        // Search opens for the Home division with a fade both when pushed and when popped. The
        // transaction passes through toViewBindingTransaction and is pushed on the base router,
        // not the active one.
        val searchRouterTransaction = RouterTransaction
                .with(ProductSearchRootViewController().withDivision(Division.Home))
                .popChangeHandler(FadeChangeHandler())
                .pushChangeHandler(FadeChangeHandler())
        routerService.baseRouter()?.pushController(searchRouterTransaction.toViewBindingTransaction())
    }

    fun goToCart() {
        routerService.baseRouter()?.routeTo(BagDetailViewController())
    }

    fun gotoProductDetail(param: ProductDetailParameter) {
        routerService.activeRouter()?.routeTo(ProductDetailViewController(param))
    }
}
