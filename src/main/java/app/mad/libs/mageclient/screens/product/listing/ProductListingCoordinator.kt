/*
 * Turns listing navigation requests into Conductor pushes. Each show method wraps a new view
 * controller, tagged with the injected division, in a RouterTransaction with matching push and pop
 * change handlers, converts it with toViewBindingTransaction and pushes it. Product detail and
 * visual search go onto the base router, while category, search and web view go onto the active
 * router. The fields are injected after construction, so they must be set before any method runs.
 * When the chosen router is null, the safe call skips the push and nothing happens.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import javax.inject.Inject

class ProductListingCoordinator @Inject constructor()
    : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService
    @Inject lateinit var division: Division
    @Inject lateinit var pdpTransition: PDPTransition

    /**
     * Uses the base router rather than the active one, with a horizontal slide on both push and
     * pop.
     */
    fun showProduct(productDetailParameter: ProductDetailParameter) {
        val transaction = RouterTransaction.with(
            ProductDetailViewController(productDetailParameter).withDivision(division))
            .popChangeHandler(HorizontalChangeHandler())
            .pushChangeHandler(HorizontalChangeHandler())
        routerService.baseRouter()?.pushController(transaction.toViewBindingTransaction())
    }

    /**
     * Pushes another listing onto the active router, so nested categories stack in the current
     * flow and slide back out on pop.
     */
    fun showCategory(productListingParameter: ProductListingParameter) {
        val transaction = RouterTransaction.with(
            ProductListingViewController(productListingParameter).withDivision(division))
            .popChangeHandler(HorizontalChangeHandler())
            .pushChangeHandler(HorizontalChangeHandler())
        routerService.activeRouter()?.pushController(transaction.toViewBindingTransaction())
    }

    /**
     * Fades in and out rather than sliding, and pushes onto the active router.
     */
    fun showSearch() {
        val transaction = RouterTransaction.with(
            ProductSearchRootViewController().withDivision(division))
            .popChangeHandler(FadeChangeHandler())
            .pushChangeHandler(FadeChangeHandler())
        routerService.activeRouter()?.pushController(transaction.toViewBindingTransaction())
    }

    /**
     * Camera-based search goes onto the base router with a fade, like text search but not nested
     * in the active stack.
     */
    fun showVisualSearch() {
        val transaction = RouterTransaction.with(
            AppCameraViewController.VisualSearch().withDivision(division))
            .popChangeHandler(FadeChangeHandler())
            .pushChangeHandler(FadeChangeHandler())
        routerService.baseRouter()?.pushController(transaction.toViewBindingTransaction())
    }

    /**
     * Builds no transaction here and leaves the presentation to routeTo on the active router.
     * WebViewParam takes the URL first and the name second.
     */
    fun gotoWebView(webViewName : String, url: String) {
        routerService.activeRouter()?.routeTo(WebViewViewController(WebViewParam(url, webViewName)))
    }

}
