/*
 * Routes the product search flow between screens. Each target controller is wrapped in a Conductor
 * RouterTransaction with slide or fade change handlers and handed to a router from the injected
 * RouterService. Most routes go through currentRouter, which prefers the active router and falls
 * back to the base one, while showProduct always targets the base router. Search results and
 * product listing call replaceWith, and the other routes push on top. The injected division tags
 * the visual search and search root screens, so injection must finish before those methods run.
 */
package app.mad.libs.mageclient.screens.product.search

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreParameter
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultViewParam
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.shared.camera.AppCameraViewController

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

import javax.inject.Inject

class ProductSearchCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Only goToVisualSearch and goToSearch read this field, because goToStore's parameter of the
     * same name shadows it. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var division: Division

    @Inject
    public override lateinit var routerService: RouterService

    /**
     * If neither router exists, the safe calls in each route below make it a no-op.
     */
    private fun currentRouter(): ViewBindingRouter? = routerService.activeRouter()
            ?: routerService.baseRouter()

    fun showProduct(productDetailParameter: ProductDetailParameter, withDivision: Division) {
        RouterTransaction
                .with(
                        ProductDetailViewController(productDetailParameter)
                                ?.withDivision(withDivision)
                                ?: ProductDetailViewController(productDetailParameter)
                )
                .popChangeHandler(HorizontalChangeHandler())
                .pushChangeHandler(HorizontalChangeHandler())
                .run {
                    // Unlike every other route here, this one pushes onto the base router even
                    // when a different router is active.
                    routerService.baseRouter()?.pushController(toViewBindingTransaction())
                }
    }

    fun goToVisualSearch() {
        RouterTransaction
            .with(
                AppCameraViewController.VisualSearch().withDivision(
                    division
                )
            )
            .popChangeHandler(HorizontalChangeHandler())
            .pushChangeHandler(HorizontalChangeHandler())
            .run {
                // Pushing keeps the current screen beneath, so popping returns to it through the
                // same HorizontalChangeHandler type.
                currentRouter()?.pushController(toViewBindingTransaction())
            }
    }

    /**
     * The results screen takes its division from the parameter, not from the injected field.
     */
    fun goToSearchResults(productSearchResultViewParam: ProductSearchResultViewParam) {
        RouterTransaction
                .with(
                        ProductSearchResultsViewController(productSearchResultViewParam)
                            .withDivision(productSearchResultViewParam.division)
                )
                .popChangeHandler(HorizontalChangeHandler())
                .pushChangeHandler(HorizontalChangeHandler())
                .run {
                    // This route uses replaceWith instead of pushController, as goToProductListing
                    // does.
                    currentRouter()?.replaceWith(toViewBindingTransaction())
                }
    }

    fun goToProductListing(productListingParameter: ProductListingParameter) {
        // No division is applied to the listing controller, unlike the other routes in this class.
        RouterTransaction
                .with(
                    ProductListingViewController(productListingParameter)
                )
                .popChangeHandler(FadeChangeHandler())
                .pushChangeHandler(FadeChangeHandler())
                .run {
                    currentRouter()?.replaceWith(toViewBindingTransaction())
                }
    }

    fun goToSearch() {
        RouterTransaction
                .with(
                        ProductSearchRootViewController().withDivision(
                            division
                        )
                )
                .popChangeHandler(FadeChangeHandler())
                .pushChangeHandler(FadeChangeHandler())
                .run { currentRouter()?.pushController(toViewBindingTransaction()) }
    }

    /**
     * The division argument is placed both in FindAStoreParameter and on the controller, so for
     * this route it overrides the injected field.
     */
    fun goToStore(storeId: String, division: Division) {
        RouterTransaction
                .with(
                        FindAStoreViewController(FindAStoreParameter(storeId, division = division)).withDivision(
                            division
                        )
                )
                .popChangeHandler(FadeChangeHandler())
                .pushChangeHandler(FadeChangeHandler())
                .run { currentRouter()?.pushController(toViewBindingTransaction()) }
    }
}
