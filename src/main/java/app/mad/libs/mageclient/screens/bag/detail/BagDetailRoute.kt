/*
 * Destinations the bag detail screen can ask for. Only ProductDetail carries data, so it is a
 * class while the rest are singleton objects.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class BagDetailRoute : Route {
    class ProductDetail(val productDetailParameter: ProductDetailParameter) : BagDetailRoute()
    object BagPayment : BagDetailRoute()
    object BagDelivery : BagDetailRoute()
    object GuestCheckoutPrompt : BagDetailRoute()
    object HelpRoute : BagDetailRoute()
}
