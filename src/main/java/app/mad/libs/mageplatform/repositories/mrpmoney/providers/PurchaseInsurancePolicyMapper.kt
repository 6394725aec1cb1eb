/*
 * Accepts the insurance purchase reply only when its result flag is true and throws otherwise.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.mageplatform.api.money.CreditAccountPurchaseInsuranceMutation

object PurchaseInsurancePolicyMapper : (CreditAccountPurchaseInsuranceMutation.Data) -> Unit {

    override fun invoke(dataResponse: CreditAccountPurchaseInsuranceMutation.Data) {
        val result = dataResponse.creditAccountPurchaseInsurance ?: throw Exception("Purchase Insurance Product Failed.")

        // A missing payload and a false flag raise identical Exception messages, so both cases
        // look the same to callers.
        if (!result.result) {
            throw Exception("Purchase Insurance Product Failed.")
        }
    }
}
