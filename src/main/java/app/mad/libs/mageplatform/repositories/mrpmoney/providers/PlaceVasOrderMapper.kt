/*
 * Maps the VAS purchase reply to a VASOrderResponse holding the order number, and throws a plain
 * Exception for each failure case rather than returning null.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderResponse
import app.mad.libs.mageplatform.api.vas.PlaceVasOrderMutation

object PlaceVasOrderMapper : (PlaceVasOrderMutation.Data) -> VASOrderResponse {

    override fun invoke(it: PlaceVasOrderMutation.Data): VASOrderResponse {
        val transactionResponse = it.purchaseVasProduct
        if (transactionResponse != null) {
            // A non-blank errors string wins even when an order is present; null or
            // whitespace-only errors fall through to the order-number check.
            if (!transactionResponse.errors.isNullOrBlank()) {
                throw Exception("Failed with error: ${transactionResponse.errors}")
            } else {
                val orderId = transactionResponse.order?.order_number
                if (orderId != null) {
                    return VASOrderResponse(orderId)
                } else {
                    throw Exception("No order number returned")
                }
            }
        } else {
            throw Exception("Failed to place vas order")
        }
    }
}
