/*
 * Pairs the cart from a coupon apply with a coupon state for the bag screen.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object ApplyCouponFound : (Cart) -> Pair<Cart, CouponState> {
    override fun invoke(it: Cart): Pair<Cart, CouponState> {
        // Only the first applied coupon is reported, with 0f as its amount; a cart with no coupons
        // gives an Error state.
        val couponState = it.appliedCoupons
            .firstOrNull()
            ?.let { CouponState.Applied(0f, it.code) }
            ?: CouponState.Error("No coupon applied.")
        return Pair(it, couponState)
    }
}
