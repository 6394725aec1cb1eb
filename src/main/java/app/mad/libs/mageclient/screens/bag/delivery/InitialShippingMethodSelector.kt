package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

internal object InitialShippingMethodSelector : (ShippingData) -> ShippingMethod? {

    override operator fun invoke(input: ShippingData): ShippingMethod? {

        // Default shipping method selection.
        // We initially try to use the method selected externally in the client side checkout state.
        // We fallback to what the current shipping tells us was selected
        // We fallback again to the method in the saved shipping data

        val cachedShipping = input.currentShipping
        val methods = input.shippingMethods
        val savedShipping = input.savedShippingData

        // The external method is returned as-is, without checking that it is among the available
        // methods.
        return ClientSideCheckoutState.externallySelectedMethod ?:
                methods.firstOrNull {
                    // Matching is by method code against the current methods, so a selection no
                    // longer offered yields no match.
                    it.methodCode == cachedShipping.selectedShippingMethod?.methodCode
                } ?: savedShipping?.selectedShippingMethod?.let { selected ->
                    methods.firstOrNull { it.methodCode == selected.methodCode }
                }
    }
}
