package app.mad.libs.mageplatform.repositories.instore.adapter

import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payinstore.DigitalPaymentDetailQuery

/**
 * The caller's reference becomes the payment reference. A null amount or divisionId throws
 * UnexpectedNullException, and the error fields pass through unchanged.
 */
internal fun DigitalPaymentDetailQuery.DigitalPaymentTransactionDetail.asDomainEntity(
    reference: String
) = PayInStorePayment(
    reference = reference,
    amount = amount ?: throw PlatformException.UnexpectedNullException,
    divisionId = divisionId ?: throw PlatformException.UnexpectedNullException,
    paymentStatus = PayInStoreStatusAdapter.fromString(this.statusDescription),
    errorCode = this.errorCode,
    errorMessage = this.errorMessage
)
