/*
 * Defines every destination the product detail screen can navigate to, and each subclass carries
 * only the arguments its destination needs. Because the class is sealed, a `when` over it can be
 * exhaustive without an else branch.
 */
package app.mad.libs.mageclient.screens.product.detail

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentInfoParam

sealed class ProductDetailRoute : Route {

    data class RelatedItem(
        val productDetailParameter: ProductDetailParameter
    ) : ProductDetailRoute()

    object Bag : ProductDetailRoute()

    /**
     * Description and InfoTab carry the same fields, and template is 0 when a caller omits it.
     */
    data class Description(
        val title: String,
        val html: String,
        val template: Int = 0
    ) : ProductDetailRoute()

    data class InfoTab(
        val title: String,
        val html: String,
        val template: Int = 0
    ) : ProductDetailRoute()

    object SignInToFetchAccount : ProductDetailRoute()

    data class SizeChart(val contentBlockId: String) : ProductDetailRoute()

    data class InstalmentCalculatorRoute(val infoParam: InstalmentInfoParam) : ProductDetailRoute()

    object AddBundleToBagRoute : ProductDetailRoute()

    data class WebViewRoute(val url: String) : ProductDetailRoute()

    object ShowSearch : ProductDetailRoute()

    /**
     * HelpSelected is a plain class, so two instances with the same title and url are not equal.
     */
    class HelpSelected(
            val title: String,
            val url: String
    ) : ProductDetailRoute()
}
