/*
 * Stores the given shipping method, which may be null, into the shared ClientSideCheckoutState
 * through its setMethod call.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

internal object SelectedMethodSetter : (ShippingMethod?) -> Unit {

    override operator fun invoke(method: ShippingMethod?) {
        ClientSideCheckoutState.setMethod(method)
    }
}
