/*
 * Result of an in-store payment, with a status and optional error details.
 */
package app.mad.libs.domain.entities.payinstore

data class PayInStorePayment (
    val reference: String,
    val amount: Double,
    val divisionId: Int,
    val paymentStatus: PaymentStatus,
    val errorCode: String?,
    val errorMessage: String?){
    companion object{
        const val noService = "No Service"
        /**
         * Builds a placeholder with an empty reference, zero amount, division 1, Unknown status
         * and the noService text as errorCode.
         */
        fun noService(): PayInStorePayment {
            return PayInStorePayment("", 0.0, 1, PaymentStatus.Unknown(null),noService,null)
        }
    }
    }
