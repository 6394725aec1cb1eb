/*
 * Navigation targets a product listing screen can request. Data cases carry the parameter for the
 * next screen, while objects need none.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class ProductListingRoute : Route {
    data class ShowProduct(val productDetailParameter: ProductDetailParameter) : ProductListingRoute()
    data class ShowCategory(val productListingParameter: ProductListingParameter) : ProductListingRoute()
    object ShowSearch : ProductListingRoute()
    object ShowVisualSearch : ProductListingRoute()
    /**
     * Holds the title and URL of a help page opened in a web view.
     */
    class ShowHelp(val title: String, val url: String) : ProductListingRoute()
}
