/*
 * Turns a cart into that same cart paired with a coupon state, judging only by the cart's first
 * applied coupon: Applied with its code, or an error when none exists.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

object ApplyCouponCartMapper : (Cart) -> Pair<Cart, CouponState> {
    override fun invoke(cart: Cart): Pair<Cart, CouponState> {
        val state = when (val coupon = cart.appliedCoupons.firstOrNull()) {
            null -> CouponState.Error("No coupon applied.")
            else -> CouponState.Applied(0.0f, coupon.code)
        }

        return cart to state
    }
}
