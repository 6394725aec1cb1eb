/*
 * Maps any failure from applying a coupon to a null cart and a fixed error coupon state, whatever
 * the throwable says.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object ApplyCouponError : (Throwable) -> Pair<Cart?, CouponState> {
    override fun invoke(it: Throwable): Pair<Cart?, CouponState> {
        return Pair(null, CouponState.Error("There was an error adding that coupon."))
    }
}
