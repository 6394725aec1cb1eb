/*
 * Returns normally only when the credit limit increase was submitted, and throws otherwise.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.CreditLimitIncreaseMutation

internal object CreditLimitIncreaseMapper : (CreditLimitIncreaseMutation.Data) -> Unit {

    override fun invoke(dataResponse: CreditLimitIncreaseMutation.Data) {

        dataResponse.creditAccountUSSDCreditLimitIncrease?.let {
            if (it.isSubmitted) return
            // A server uiMessage becomes a plain Exception; with no message or no payload, control
            // falls through to UnexpectedNullException.
            it.uiMessage?.let { message ->
                throw Exception(message)
            }
        }
        throw PlatformException.UnexpectedNullException
    }
}
