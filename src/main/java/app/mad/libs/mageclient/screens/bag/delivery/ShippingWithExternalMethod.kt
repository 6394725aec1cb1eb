/*
 * Builds the shipping to show. When ClientSideCheckoutState holds an externally selected method,
 * it returns a copy of the current shipping with that method's cart shipping method selected.
 * Otherwise it returns the current shipping unchanged.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object ShippingWithExternalMethod: (ShippingData) -> Shipping {
    override operator fun invoke(shippingData: ShippingData) = ClientSideCheckoutState.externallySelectedMethod?.let {
                shippingData.currentShipping.copy(selectedShippingMethod=it.cartShippingMethod)
            } ?: shippingData.currentShipping
}
