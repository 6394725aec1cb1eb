/*
 * Maps any failure while applying a coupon to no cart and one fixed coupon error, discarding the
 * throwable's details.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

object ApplyCouponErrorMapper : (Throwable) -> Pair<Cart?, CouponState> {
    override fun invoke(it: Throwable): Pair<Cart?, CouponState> =
        null to CouponState.Error("There was an error adding that coupon.")
}
