package app.mad.libs.domain.entities.cart

/**
 * A coupon code that the cart carries.
 */
data class AppliedCoupon(
    val code: String
)
