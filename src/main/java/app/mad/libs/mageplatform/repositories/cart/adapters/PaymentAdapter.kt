/*
 * Maps the platform's payment fragment to the domain Payment model and can merge in the shopper's
 * last-used checkout choices. Optional lists are mapped with null entries dropped and become empty
 * lists when absent. A gift card with missing fields is logged and skipped instead of failing the
 * whole mapping. The private helper at the end matches last-used data only against the methods
 * mapped here.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.AppliedCoupon
import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentData
import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.LastUsedCheckoutFragment
import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import timber.log.Timber

internal fun PaymentFragment.asDomainEntity(
    lastUsedPayment: LastUsedCheckoutFragment? = null,
): Payment {
    // The price mapper gets null in place of a shipping method, unlike the shipping adapter, which
    // passes its selected method.
    val cartPrices = this.fragments.cartPricesFragment.asDomainEntity(null)
    val availablePaymentMethods = this.available_payment_methods?.mapNotNull { method ->
        method?.let { PaymentMethod(code = it.code, title = it.title) }
    }
    // A selected method whose code is blank, such as "" or "  ", counts as no selection, so
    // selectedPaymentMethod stays null.
    val selectedPaymentCode = this.selected_payment_method?.takeIf { code ->
        code.code.isNotBlank()
    }
    val selectedPaymentMethod = selectedPaymentCode?.let {
        PaymentMethod(code = it.code, title = it.title)
    }
    val billingAddress = this.billing_address?.fragments?.cartAddressFragment?.asDomainEntity()
    val appliedCoupons = this.applied_coupons?.mapNotNull { coupon ->
        coupon?.let { AppliedCoupon(code = it.code) }
    }
    // A gift card is kept only when its code, both balances and both currencies are present. Any
    // missing one throws, is logged, and turns just that card into null, so the other cards still
    // map. A missing balance value becomes 0f instead.
    val appliedGiftCards = this.applied_gift_cards?.filterNotNull()?.mapNotNull { giftCard ->
        try {
            val code = giftCard.code ?: throw PlatformException.ResponseDecodingFailed
            val appliedBalance = giftCard.applied_balance ?: throw PlatformException.ResponseDecodingFailed
            val currentBalance = giftCard.current_balance ?: throw PlatformException.ResponseDecodingFailed
            val appliedBalanceCurrency = appliedBalance.currency?.rawValue ?: throw PlatformException.ResponseDecodingFailed
            val currentBalanceCurrency = currentBalance.currency?.rawValue ?: throw PlatformException.ResponseDecodingFailed
            Voucher(
                appliedBalance = Money(
                    currency = appliedBalanceCurrency,
                    value = appliedBalance.value?.toFloat() ?: 0f
                ),
                code = code,
                currentBalance = Money(
                    currency = currentBalanceCurrency,
                    value = currentBalance.value?.toFloat() ?: 0f
                )
            )
        } catch (throwable: PlatformException.ResponseDecodingFailed) {
            Timber.e(throwable)
            null
        }
    }

    // This reads the unfiltered selected method, so a token can be present while a blank code left
    // selectedPaymentMethod null. The token is null when the card lacks details or a hash.
    val selectedPaymentToken = this.selected_payment_method?.applied_token?.let {
        it.fragments.savedCardFragment.asDomainEntity()
    }

    // Last-used data needs a methods list from the response. An empty list still gives
    // SavedPaymentData, but with no matched method.
    val lastUsed = if (availablePaymentMethods != null) {
        lastUsedPayment?.asSavedPaymentDomainEntity(availablePaymentMethods)
    } else {
        null
    }

    return Payment(
        prices = cartPrices,
        totalQuantity = this.total_quantity.toInt(),
        availablePaymentMethods = availablePaymentMethods.orEmpty(),
        selectedPaymentMethod = selectedPaymentMethod,
        selectedPaymentToken = selectedPaymentToken,
        selectedBillingAddress = billingAddress,
        appliedCoupon = appliedCoupons.orEmpty(),
        appliedVouchers = appliedGiftCards.orEmpty(),
        savedPaymentData = lastUsed,
    )
}

/**
 * Returns null when nothing was last used. Otherwise the remembered code is looked up among the
 * available methods. A code missing from that list gives paymentMethod null, while the billing
 * address id and token are still filled.
 */
private fun LastUsedCheckoutFragment.asSavedPaymentDomainEntity(
    availablePaymentMethods: List<PaymentMethod>,
): SavedPaymentData? {
    val lastUsed = this.last_used_shipping_payment ?: return null
    val method = lastUsed.payment_method?.let { lastUsedMethod ->
        availablePaymentMethods.firstOrNull { it.code == lastUsedMethod }
    }
    val token = lastUsed.applied_token?.asDomainEntity()
    return SavedPaymentData(
        billingAddressId = lastUsed.billing_address_id?.toString(),
        paymentMethod = method,
        previousPaymentToken = token,
    )
}
