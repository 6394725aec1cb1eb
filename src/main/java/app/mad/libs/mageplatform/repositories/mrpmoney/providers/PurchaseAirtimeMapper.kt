/*
 * Returns nothing when the airtime purchase reply reports success and throws otherwise.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.mageplatform.api.money.CreditAccountPurchaseAirtimeMutation

object PurchaseAirtimeMapper : (CreditAccountPurchaseAirtimeMutation.Data) -> Unit {

    override fun invoke(dataResponse: CreditAccountPurchaseAirtimeMutation.Data) {
        val result =
            dataResponse.creditAccountPurchaseAirtime ?: throw Exception("Link Mr Price Money account failed.")

        // A missing payload and a false result flag throw the same plain Exception, so callers
        // cannot tell the two apart.
        if (!result.result) {
            throw Exception("Link Mr Price Money account failed.")
        }
    }
}
