/*
 * Builds SavedPaymentTokens from the saved customer tokens query, placing all saved cards under a
 * single payment type key.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.mageplatform.api.payment.GetSavedPaymentTokensQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SavedPaymentTokensMapper : (GetSavedPaymentTokensQuery.Data) -> SavedPaymentTokens {
    override fun invoke(data: GetSavedPaymentTokensQuery.Data): SavedPaymentTokens {
        // Null entries or ones lacking a card fragment are dropped, and a null token list gives an
        // empty list, never an error.
        val savedCards = data.getSavedCustomerTokens?.mapNotNull { it?.fragments?.savedCardFragment }?.asDomainEntity() ?: listOf()
        return SavedPaymentTokens(mapOf(
            SupportedPaymentType.Cybersource to savedCards
        ))
    }
}
