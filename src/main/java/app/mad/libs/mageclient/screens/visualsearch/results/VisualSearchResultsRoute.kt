/*
 * Lists the destinations the results screen can request; ShowProduct, the only one, carries the
 * product detail parameter.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class VisualSearchResultsRoute: Route {
    data class ShowProduct(val productDetailParameter: ProductDetailParameter) : VisualSearchResultsRoute()
}
