/*
 * Maps an update-cart-items mutation response to the updated domain Cart, failing on a missing
 * cart fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.UpdateCartItemsMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object RemoveItemsMapper : (UpdateCartItemsMutation.Data) -> Cart {
    override fun invoke(data: UpdateCartItemsMutation.Data): Cart {
        // Any null link from updateCartItems down to cartFragment throws ResponseDecodingFailed
        // rather than producing a Cart.
        return data.updateCartItems?.cart?.fragments?.cartFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
