/*
 * Immutable cart snapshot: the full Cart holds line items, prices and applied vouchers, coupons
 * and donations, while the nested Summary keeps only id, division, quantity and grand total.
 */
package app.mad.libs.domain.entities.cart

import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.entities.division.Division

/**
 * contentsType defaults to STANDARD and containsAssemblyCost to false, so callers may leave both
 * out.
 */
data class Cart(
    val id: String,
    val email: String?,
    val totalQuantity: Int,
    val items: List<CartProduct>,
    val prices: CartPrices,
    val appliedVouchers: List<Voucher>,
    val appliedCoupons: List<AppliedCoupon>,
    val appliedDonations: List<AppliedDonation>,
    val contentsType: CartContentsType = CartContentsType.STANDARD,
    val containsAssemblyCost: Boolean = false
) {
    data class CustomOption(
        val key: String,
        val value: String,
        val uid: String
    )

    data class Summary(
        val id: String,
        val division: Division,
        val totalQuantity: Int,
        val grandTotal: Money,
        val source: String? = null
    )
}
