/*
 * Maps a remove-coupon mutation response to the updated domain Cart, failing when the cart
 * fragment is absent.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.RemoveCouponFromCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object RemoveCouponFromCartMapper :
    (RemoveCouponFromCartMutation.Data) -> Cart {
    override fun invoke(data: RemoveCouponFromCartMutation.Data): Cart {
        // Any null link in the chain, such as a null removeCouponFromCart result or a missing
        // cart, throws ResponseDecodingFailed instead of returning null.
        return data.removeCouponFromCart?.cart?.fragments?.cartFragment
            ?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
