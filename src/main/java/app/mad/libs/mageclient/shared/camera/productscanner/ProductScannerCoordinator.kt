/*
 * Opens a product detail screen for a scanned product, carrying its division, on whichever router
 * is currently active; if activeRouter returns null, showProduct does nothing.
 */
package app.mad.libs.mageclient.shared.camera.productscanner

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import javax.inject.Inject

class ProductScannerCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun showProduct(productDetailParameter: ProductDetailParameter, division: Division) {
        routerService.activeRouter()?.routeTo(ProductDetailViewController(productDetailParameter).withDivision(division))
    }

}
