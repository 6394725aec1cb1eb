/*
 * Maps an update-cart-items mutation response to the updated domain Cart built from its cart
 * fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.UpdateCartItemsMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object RemoveItemsByIdMapper : (UpdateCartItemsMutation.Data) -> Cart {
    override fun invoke(data: UpdateCartItemsMutation.Data): Cart {
        // Same chain as RemoveItemsMapper; a null at any step throws ResponseDecodingFailed rather
        // than producing a Cart.
        return data.updateCartItems?.cart?.fragments?.cartFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
