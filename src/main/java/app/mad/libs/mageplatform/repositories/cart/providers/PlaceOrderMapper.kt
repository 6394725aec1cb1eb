/*
 * Maps the place-order mutation response to a PlacedOrder holding only the returned order number.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.PlaceOrderMutation

internal object PlaceOrderMapper : (PlaceOrderMutation.Data) -> PlacedOrder {
    override fun invoke(orderData: PlaceOrderMutation.Data): PlacedOrder {
        // Without placeOrder, order or order_number, ResponseDecodingFailed is thrown.
        return PlacedOrder(orderData.placeOrder?.order?.order_number
            ?: throw PlatformException.ResponseDecodingFailed)
    }
}
