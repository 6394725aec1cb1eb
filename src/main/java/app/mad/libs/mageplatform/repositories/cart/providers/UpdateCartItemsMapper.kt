/*
 * Turns the result of the cart-items update mutation into a domain Cart, throwing when the
 * response lacks the cart fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.UpdateCartItemsMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object UpdateCartItemsMapper : (UpdateCartItemsMutation.Data) -> Cart {
    override fun invoke(data: UpdateCartItemsMutation.Data): Cart {
        // A null anywhere, from updateCartItems down to asDomainEntity, throws
        // ResponseDecodingFailed.
        return data.updateCartItems?.cart?.fragments?.cartFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
