/*
 * Keeps only the coupon state from a cart and coupon state pair, discarding the cart.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object CouponAppliedState : (Pair<Cart, CouponState>) -> CouponState {
	override fun invoke(it: Pair<Cart, CouponState>): CouponState = it.second
}
