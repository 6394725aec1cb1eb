/*
 * Wraps a private map of saved tokens keyed by supported payment type.
 */
package app.mad.libs.domain.entities.checkout.payment

data class SavedPaymentTokens(
    private val tokens: Map<SupportedPaymentType, List<SavedPaymentToken>>
) {

    /**
     * Returns null rather than an empty list when the map has no entry for that type.
     */
    fun forMethod(supportedPaymentType: SupportedPaymentType): List<SavedPaymentToken>? =
        tokens[supportedPaymentType]
}
