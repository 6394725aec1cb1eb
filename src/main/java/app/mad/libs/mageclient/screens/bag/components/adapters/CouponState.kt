/*
 * Coupon section states. Add and None are singletons, while Applied and Error compare by instance.
 */
package app.mad.libs.mageclient.screens.bag.components.adapters

sealed class CouponState {
    object Add : CouponState()
    object None : CouponState()
    class Applied(val value: Float, val code: String) : CouponState()
    class Error(val error: String) : CouponState()
}
