/*
 * Immutable payment result in which the processed flag and amount are always present, while the
 * identifiers, decision and status fields may be null.
 */
package app.mad.libs.domain.entities.payinstore

/**
 * missingField and invalidField are non-null lists, so callers can iterate them without null
 * checks, and an empty list simply means no entries.
 */
data class ProcessScanToPayPaymentResponse(
    val isPaymentProcessed: Boolean,
    val requestId: String?,
    val decision: String?,
    val reasonCode: String?,
    val receiptNumber: String?,
    val paymentNetworkTXId: String?,
    val authorizationXID: String?,
    val reconciliationReferenceNumber: String?,
    val requestToken: String?,
    val missingField: List<String>,
    val merchantReferenceCode: String?,
    val amount: Double,
    val reconciliationId: String?,
    val invalidField: List<String>,
    val clientReferenceCode: String?,
    val posReferenceCode: String?,
    val statusCode: String?,
    val statusMessage: String?
)
