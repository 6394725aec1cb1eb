/*
 * Turns the applyCouponToCart mutation response into a domain Cart by following a chain of
 * optional fields down to the cart fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.cart.AddCouponToCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object AddCouponMapper : (AddCouponToCartMutation.Data) -> Cart {

    /**
     * Any null link from applyCouponToCart to cartFragment throws ResponseDecodingFailed instead
     * of producing a partial Cart.
     */
    override fun invoke(data: AddCouponToCartMutation.Data) =
        data.applyCouponToCart?.cart?.fragments?.cartFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
}
