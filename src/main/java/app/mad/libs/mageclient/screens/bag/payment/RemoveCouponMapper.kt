/*
 * Pairs a cart with the None coupon state, whatever coupons the cart still lists.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

object RemoveCouponMapper : (Cart) -> Pair<Cart, CouponState> {
    override fun invoke(cart: Cart): Pair<Cart, CouponState> = cart to CouponState.None
}
