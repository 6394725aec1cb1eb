/*
 * Performs the navigation for the visual search results screen on whichever router is active.
 * showProduct pushes a product detail screen tagged with a division taken from the SKU, while
 * goBackToCamera replaces the whole stack rather than popping. Both calls do nothing when
 * activeRouter() returns null.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition
import app.mad.libs.mageclient.screens.root.AppRootController
import app.mad.libs.mageclient.screens.shop.ShopRootViewController
import app.mad.libs.mageclient.shared.camera.AppCameraViewController

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

import javax.inject.Inject

class VisualSearchResultsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    lateinit var pdpTransition: PDPTransition

    @Inject
    override lateinit var routerService: RouterService

    fun showProduct(productDetailParameter: ProductDetailParameter) {
        // For a SKU "XY123" the code "XY" goes to Division.fromCode, and the same horizontal slide
        // is set for both push and pop.
        routerService.activeRouter()?.pushController(
            RouterTransaction.with(
                ProductDetailViewController(
                    productDetailParameter
                ).withDivision(
                    // The first two characters of the SKU are the division code
                    productDetailParameter.productSku.substring(
                        0, 2
                    ).let { divisionCode -> Division.fromCode(divisionCode) }
                )
            )
                .popChangeHandler(HorizontalChangeHandler())
                .pushChangeHandler(HorizontalChangeHandler())
                .toViewBindingTransaction()
        )
    }

    fun goBackToCamera() {
        // The camera, shop root and app root controllers go to resetStackTo in that order;
        // changing the order changes the resulting stack, and the results screen is not in it.
        routerService.activeRouter()?.resetStackTo(
            listOf<ViewBindingController>(
                AppCameraViewController.VisualSearch(),
                ShopRootViewController(),
                AppRootController()
            )
        )
    }
}
