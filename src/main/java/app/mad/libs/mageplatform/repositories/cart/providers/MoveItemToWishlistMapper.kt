/*
 * Maps the move-items-to-wishlist mutation response to the domain Cart built from the updated
 * cart's fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.MoveItemsToWishlistMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object MoveItemToWishlistMapper : (MoveItemsToWishlistMutation.Data) -> Cart {
    override fun invoke(data: MoveItemsToWishlistMutation.Data): Cart {
        // A null at any step of the chain throws ResponseDecodingFailed rather than yielding a
        // partial cart.
        return data.updateCartItems?.cart?.fragments?.cartFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
