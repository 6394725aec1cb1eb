/*
 * Converts Magento GraphQL cart fragments into domain cart and price entities. The cart conversion
 * first picks the delivery method and then hands it to the price conversion, where it becomes the
 * delivery total. A missing required field throws PlatformException and aborts the whole
 * conversion. The one exception is a faulty gift card, which is logged and skipped.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.AppliedCoupon
import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.domain.entities.cart.CartQuoteItem
import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.entities.checkout.shipping.CartShippingMethod
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CartFragment
import app.mad.libs.mageplatform.api.fragment.CartPricesFragment
import app.mad.libs.mageplatform.api.type.CurrencyEnum
import timber.log.Timber

fun CartFragment.asDomainEntity(): Cart {
    // The delivery method comes only from the first shipping address's selected method including
    // tax. It is null when there is no address or no method has been chosen.
    val selectedDeliveryMethod = fragments.shippingFragment.shipping_addresses.firstOrNull()?.fragments?.shippingMethodFragment?.selected_shipping_method_incl_tax?.asDomainEntity()
    // The delivery method is passed in here because CartPrices has no other source for its
    // delivery total.
    val prices = fragments.cartPricesFragment.asDomainEntity(selectedDeliveryMethod)

    return Cart(
        id = id,
        email = email,
        totalQuantity = total_quantity.toInt(),
        prices = prices,
        items = items?.asDomainEntity() ?: emptyList(),
        appliedCoupons = applied_coupons?.map {
            // A coupon with a null code fails the whole cart conversion. Vouchers below are
            // handled differently.
            it?.code?.let { code -> AppliedCoupon(code) } ?: throw PlatformException.ResponseDecodingFailed
        } ?: emptyList(),
        appliedVouchers = applied_gift_cards?.asSequence()?.filterNotNull()?.mapNotNull {
            // Missing currency or code throws inside this try, but missing amounts become 0. For
            // example, with two gift cards where one has a null code, only the other becomes a
            // Voucher.
            try {
                Voucher(
                    appliedBalance = Money(
                        currency = it.applied_balance?.currency?.rawValue ?: throw PlatformException.ResponseDecodingFailed,
                        value = it.applied_balance?.value?.toFloat() ?: 0F
                    ),
                    code = it.code ?: throw PlatformException.ResponseDecodingFailed,
                    currentBalance = Money(
                        currency = it.current_balance?.currency?.rawValue ?: throw PlatformException.ResponseDecodingFailed,
                        value = it.current_balance?.value?.toFloat() ?: 0F
                    )
                )
            } catch (error: PlatformException.ResponseDecodingFailed) {
                // Returning null lets mapNotNull drop this gift card while the rest of the cart
                // still converts.
                Timber.e(error)
                null
            }
        }?.filterNotNull()?.toList() ?: emptyList(),
        appliedDonations = emptyList(),
        containsAssemblyCost = contains_assembly_cost
    )
}

/**
 * Fails when the prices block is absent. The delivery total is null unless a delivery method is
 * given.
 */
fun CartPricesFragment.asDomainEntity(selectedDeliveryMethod: CartShippingMethod? = null): CartPrices {
    val prices = this.prices ?: throw PlatformException.ResponseDecodingFailed
    return CartPrices(
        appliedTaxes = prices.applied_taxes?.filterNotNull()?.map {
            // A tax line needs a currency, which is upper-cased. A missing amount becomes 0.
            val code = it.amount.currency?.rawValue?.toUpperCase() ?: throw PlatformException.ResponseDecodingFailed
            val amount = it.amount.value?.toFloat() ?: 0F
            val label = it.label
            CartQuoteItem(amount = Money(code, amount), label = label)
        } ?: emptyList(),
        discounts = prices.discounts?.filterNotNull()?.map {
            val label = it.label
            // Discounts are stricter than taxes: a missing currency or amount throws
            // UnexpectedNullException. A null discount list stays null rather than becoming empty.
            val code = it.amount.currency?.rawValue ?: throw PlatformException.UnexpectedNullException
            val amount = it.amount.value?.toFloat() ?: throw PlatformException.UnexpectedNullException
            CartQuoteItem(amount = Money(code, amount), label = label)
        },
        deliveryTotal = selectedDeliveryMethod?.run {
            CartQuoteItem(
                amount = amount,
                label = title
            )
        },
        grandTotal = prices.grand_total?.let { moneyFromTotal(it.currency, it.value) } ?: throw PlatformException.ResponseDecodingFailed,
        subtotalExludingTax = prices.subtotal_excluding_tax?.let { moneyFromTotal(it.currency, it.value) } ?: throw PlatformException.ResponseDecodingFailed,
        subtotalIncludingTax = prices.subtotal_including_tax?.let { moneyFromTotal(it.currency, it.value) } ?: throw PlatformException.ResponseDecodingFailed,
        subtotalWithDiscountExcludingTax = prices.subtotal_with_discount_excluding_tax?.let { moneyFromTotal(it.currency, it.value) } ?: throw PlatformException.ResponseDecodingFailed
    )
}

// A missing amount yields an empty zero Money, ignoring the currency.
private fun moneyFromTotal(currency: CurrencyEnum?, value: Double?): Money =
    if (value != null) {
        // A missing currency leaves an empty code but keeps the amount, so 12.5 with no currency
        // gives Money("", 12.5).
        Money(currency?.rawValue?.toUpperCase().orEmpty(), value.toFloat())
    } else {
        Money("", 0F)
    }
