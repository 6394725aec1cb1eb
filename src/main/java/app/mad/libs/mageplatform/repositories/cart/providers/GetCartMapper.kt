/*
 * Converts a cart query response into a domain Cart through the cart fragment adapter; a null
 * cart, fragments or cartFragment throws ResponseDecodingFailed.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.CartQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object GetCartMapper : (CartQuery.Data) -> Cart {

    override fun invoke(data: CartQuery.Data) =
        data.cart?.fragments?.cartFragment?.asDomainEntity() ?: throw PlatformException.ResponseDecodingFailed
}
