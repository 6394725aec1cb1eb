/*
 * Closed set of destinations for the guest router. Being sealed lets the router's when cover every
 * case without an else branch.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class RegistryDetailsGuestRoute : Route {
    class EditEventRoute(val param: RegistryDetailsParameter) : RegistryDetailsGuestRoute()
    class SummaryRoute(val param: RegistryDetailsParameter) : RegistryDetailsGuestRoute()
    class ProductDetail(val param: ProductDetailParameter) : RegistryDetailsGuestRoute()
    /**
     * An object because cart navigation carries no parameter.
     */
    object CartRoute : RegistryDetailsGuestRoute()
}
