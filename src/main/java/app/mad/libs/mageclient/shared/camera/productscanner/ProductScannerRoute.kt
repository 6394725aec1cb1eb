/*
 * Defines the single navigation route out of the product scanner, which shows a product and
 * carries both its detail parameter and its division.
 */
package app.mad.libs.mageclient.shared.camera.productscanner

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class ProductScannerRoute : Route {

    class ShowProduct(
            val productDetailParameter: ProductDetailParameter,
            val division: Division
    ) : ProductScannerRoute()

}
