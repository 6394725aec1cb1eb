/*
 * Converts saved-card fragments into SavedPaymentToken values. Cards that lack their detail block
 * or hash become null, so callers can drop or ignore them.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.mageplatform.api.fragment.LastUsedCheckoutFragment
import app.mad.libs.mageplatform.api.fragment.SavedCardFragment

/**
 * Cards that fail the single-card checks are dropped, so the result can be shorter than the input.
 */
internal fun List<SavedCardFragment>.asDomainEntity(): List<SavedPaymentToken> {
    return this.mapNotNull { it.asDomainEntity() }
}

internal fun SavedCardFragment.asDomainEntity(): SavedPaymentToken? {
    // The properties are copied into locals so the null checks below smart-cast them.
    val additional = additional
    val hash = hash
    val paymentId = payment_id

    return if (additional != null && hash != null) {
        SavedPaymentToken(
            type = additional.cc_type,
            expiryYear = additional.cc_exp_year,
            expiryMonth = additional.cc_exp_month,
            lastDigits = additional.cc_last4,
            hash = hash,
            paymentId = paymentId
        )
    } else {
        null
    }
}

internal fun LastUsedCheckoutFragment.Applied_token.asDomainEntity(): SavedPaymentToken? {
    val additional = additional
    val hash = hash
    val active = active

    // Besides details and a hash, the token must be marked active. A null or false flag gives
    // null, and paymentId is never set here.
    return if (active == true && additional != null && hash != null) {
        SavedPaymentToken(
            type = additional.cc_type,
            expiryYear = additional.cc_exp_year,
            expiryMonth = additional.cc_exp_month,
            lastDigits = additional.cc_last4,
            hash = hash,
            paymentId = null
        )
    } else {
        null
    }
}
