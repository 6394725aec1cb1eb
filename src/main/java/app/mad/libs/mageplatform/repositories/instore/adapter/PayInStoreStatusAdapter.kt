/*
 * Turns a payment status description into a PaymentStatus subtype that keeps the original text.
 */
package app.mad.libs.mageplatform.repositories.instore.adapter

import app.mad.libs.domain.entities.payinstore.PaymentStatus

class PayInStoreStatusAdapter {
    companion object {
        fun fromString(statusDescription: String?): PaymentStatus {
            // Matching is exact and case-sensitive. Null or any other text yields Unknown, which
            // carries the raw value.
            return when (statusDescription) {
                "New Transaction" -> PaymentStatus.NewPayment(statusDescription)
                "In Progress" -> PaymentStatus.InProgress(statusDescription)
                "Completed" -> PaymentStatus.Completed(statusDescription)
                "Cancelled" -> PaymentStatus.Cancelled(statusDescription)
                else -> PaymentStatus.Unknown(statusDescription)
            }
        }
    }
}
