/*
 * Filter predicate that is true only for the applied coupon state.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

internal object CouponAppliedCheck : (CouponState) -> Boolean {
	override fun invoke(it: CouponState): Boolean = it is CouponState.Applied
}
