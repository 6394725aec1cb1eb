/*
 * Reads the shipping fragment from the cart returned by the current shipping query and converts it
 * to a domain Shipping.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.CurrentShippingQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object GetCurrentShippingMapper : (CurrentShippingQuery.Data) -> Shipping {

    /**
     * Any null from cart down to shippingFragment throws ResponseDecodingFailed.
     */
    override fun invoke(data: CurrentShippingQuery.Data) =
        data.cart?.fragments?.shippingFragment?.asDomainEntity() ?: throw PlatformException.ResponseDecodingFailed
}
