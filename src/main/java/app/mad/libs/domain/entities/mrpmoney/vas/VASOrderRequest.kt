/*
 * A sealed hierarchy of value-added-service order requests in which each subclass fixes
 * voucherType to its own VoucherType constant and forwards every other argument to the shared base
 * constructor. Subclasses accept paymentMethodId but store it as the base's paymentMethodCode.
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch. The
 * subclasses are plain classes, not data classes, so two requests with equal fields still compare
 * unequal.
 */
package app.mad.libs.domain.entities.mrpmoney.vas

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType

sealed class VASOrderRequest(
    val billingAddress: Address?,
    val voucherType: VoucherType,
    val sku: String,
    val paymentMethodCode: String,
    val paymentToken: SavedPaymentToken?,
    val selectedOptions: List<String> = emptyList(),
    val customPrice: Double,
    val emailAddress: String
) {

    /**
     * Only this subclass adds a field of its own, meterNumber, and it leaves selectedOptions at
     * the empty default.
     */
    class Electricity(
        val meterNumber: String,
        billingAddress: Address?,
        sku: String,
        paymentMethodId: String,
        customPrice: Double,
        emailAddress: String,
        paymentToken: SavedPaymentToken?
    ) : VASOrderRequest(
        billingAddress = billingAddress,
        voucherType = VoucherType.ELECTRICITY,
        sku = sku,
        paymentMethodCode = paymentMethodId,
        customPrice = customPrice,
        emailAddress = emailAddress,
        paymentToken = paymentToken
    )

    /**
     * Forwards selectedOptions and differs from Showmax only in the VoucherType it fixes.
     */
    class Netcare(
        billingAddress: Address?,
        sku: String,
        paymentMethodId: String,
        selectedOptions: List<String>,
        customPrice: Double,
        emailAddress: String,
        paymentToken: SavedPaymentToken?
    ) : VASOrderRequest(
        billingAddress = billingAddress,
        voucherType = VoucherType.NETCARE,
        sku = sku,
        selectedOptions = selectedOptions,
        paymentMethodCode = paymentMethodId,
        customPrice = customPrice,
        emailAddress = emailAddress,
        paymentToken = paymentToken
    )

    /**
     * Same arguments as Netcare; only voucherType becomes SHOWMAX.
     */
    class Showmax(
        billingAddress: Address?,
        sku: String,
        paymentMethodId: String,
        selectedOptions: List<String>,
        customPrice: Double,
        emailAddress: String,
        paymentToken: SavedPaymentToken?
    ) : VASOrderRequest(
        billingAddress = billingAddress,
        voucherType = VoucherType.SHOWMAX,
        sku = sku,
        selectedOptions = selectedOptions,
        paymentMethodCode = paymentMethodId,
        customPrice = customPrice,
        emailAddress = emailAddress,
        paymentToken = paymentToken
    )

}
