/*
 * Records a chosen shipping method in ClientSideCheckoutState, a shared object that
 * UpdateShippingOption and ShippingWithExternalMethod also use.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object SetClientSideMethod: (ShippingMethod) -> Unit {
    override operator fun invoke(method: ShippingMethod) {
        ClientSideCheckoutState.setMethod(method)
    }
}
