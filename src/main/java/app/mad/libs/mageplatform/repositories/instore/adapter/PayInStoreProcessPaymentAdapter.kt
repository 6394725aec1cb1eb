/*
 * Maps a processed digital payment mutation result onto ProcessScanToPayPaymentResponse, copying
 * each field to the property of the same name with no conversion or default.
 */
package app.mad.libs.mageplatform.repositories.instore.adapter

import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.mageplatform.api.payinstore.ProcessDigitalPaymentMutation

/**
 * Nothing is null-checked here, so every value, nulls included, passes straight through. A field
 * added to either type has to be wired in by name.
 */
internal fun ProcessDigitalPaymentMutation.DigitalPaymentProcessPayment.asDomainEntity() =
    ProcessScanToPayPaymentResponse(
        isPaymentProcessed = isPaymentProcessed,
        requestId = requestId,
        decision = decision,
        reasonCode = reasonCode,
        receiptNumber = receiptNumber,
        paymentNetworkTXId = paymentNetworkTXId,
        authorizationXID = authorizationXID,
        reconciliationReferenceNumber = reconciliationReferenceNumber,
        requestToken = requestToken,
        missingField = missingField,
        merchantReferenceCode = merchantReferenceCode,
        amount = amount,
        reconciliationId = reconciliationId,
        invalidField = invalidField,
        clientReferenceCode = clientReferenceCode,
        posReferenceCode = posReferenceCode,
        statusCode = statusCode,
        statusMessage = statusMessage
    )
