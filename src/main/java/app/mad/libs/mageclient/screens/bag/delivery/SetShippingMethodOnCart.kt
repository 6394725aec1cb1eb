/*
 * Ignores the incoming shipping and asks the view model's checkout use case to set the method
 * given at construction. It returns that call's shipping source and is chained after a gift
 * registry address is set.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod

import io.reactivex.SingleSource

class SetShippingMethodOnCart(private val model: BagDeliveryViewModel, private val method: ShippingMethod): (Shipping) -> SingleSource<out Shipping> {
    override operator fun invoke(it: Shipping) = model.checkoutUseCase.setShippingMethod(method)
}
