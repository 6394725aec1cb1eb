/*
 * Holds a read-only snapshot of checkout payment state: cart prices and quantity, offered methods,
 * the chosen method, token and billing address, plus coupons, vouchers and saved data.
 */
package app.mad.libs.domain.entities.checkout.payment

import app.mad.libs.domain.entities.cart.AppliedCoupon
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.domain.entities.customer.Address

data class Payment(
    val prices: CartPrices,
    val totalQuantity: Int,
    val availablePaymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
    val selectedPaymentToken: SavedPaymentToken?,
    val selectedBillingAddress: Address?,
    val appliedCoupon: List<AppliedCoupon>,
    val appliedVouchers: List<Voucher>,
    val savedPaymentData: SavedPaymentData?
)
