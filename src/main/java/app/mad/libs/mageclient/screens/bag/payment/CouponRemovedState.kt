/*
 * Ignores the cart and coupon state it gets and always yields the add coupon state.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object CouponRemovedState : (Pair<Cart, CouponState>) -> CouponState.Add {
	override fun invoke(it: Pair<Cart, CouponState>): CouponState.Add = CouponState.Add
}
