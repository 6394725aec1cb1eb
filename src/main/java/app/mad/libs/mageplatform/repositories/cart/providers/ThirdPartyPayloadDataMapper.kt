/*
 * Returns the payment request payload of the payment info query as a String; for example, a\"b
 * comes back as a"b.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.mageplatform.api.payment.RequestOzowPaymentInfoQuery

internal object ThirdPartyPayloadDataMapper : (RequestOzowPaymentInfoQuery.Data) -> String {
    // Removes all backslashes from the returned payload.
    override fun invoke(it: RequestOzowPaymentInfoQuery.Data): String = it.paymentRequestPayload.payload.replace("\\", "")
}
