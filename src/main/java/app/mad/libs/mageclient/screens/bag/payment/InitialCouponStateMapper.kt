/*
 * Derives the starting coupon state from a cart: applied when it has coupons, otherwise add.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object InitialCouponStateMapper : (Cart) -> CouponState {
	override fun invoke(it: Cart): CouponState {
		return if (it.appliedCoupons.isNotEmpty()) {
			// Only the first applied coupon is shown
			val firstCoupon = it.appliedCoupons.first()
			// The first value is fixed at 0.0; only the code comes from the cart.
			CouponState.Applied(0.0F, firstCoupon.code)
		} else {
			CouponState.Add
		}
	}
}
