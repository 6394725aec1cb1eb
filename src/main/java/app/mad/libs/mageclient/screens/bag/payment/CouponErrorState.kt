/*
 * Takes the coupon state from a cart and coupon state pair; the cart is not used.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object CouponErrorState : (Pair<Cart, CouponState>) -> CouponState {
	override fun invoke(it: Pair<Cart, CouponState>): CouponState = it.second
}
