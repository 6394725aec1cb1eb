/*
 * Pairs the cart from a coupon removal with the None coupon state, so any shown coupon status is
 * cleared.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object RemoveCouponReset : (Cart) -> Pair<Cart, CouponState> {
    override fun invoke(it: Cart): Pair<Cart, CouponState> {
        return Pair(it, CouponState.None)
    }
}
