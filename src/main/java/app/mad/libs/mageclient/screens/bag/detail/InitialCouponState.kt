/*
 * Derives the starting coupon state from the cart. If any coupon is applied, it gives Applied with
 * 0.0f and the first applied coupon's code, and any later coupons are ignored; otherwise it gives
 * Add.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

object InitialCouponState : (Cart) -> CouponState {
    override fun invoke(cart: Cart): CouponState {
        return if (cart.appliedCoupons.isNotEmpty()) {
            val discount = cart.appliedCoupons.first()
            CouponState.Applied(
                0.0f,
                discount.code
            )
        } else {
            CouponState.Add
        }
    }
}
