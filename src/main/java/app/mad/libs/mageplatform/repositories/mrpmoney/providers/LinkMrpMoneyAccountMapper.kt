/*
 * Turns the OTP validation reply into either success or an exception; a missing validation result
 * throws the platform's unexpected-null error.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.ValidateOTPMutation

object LinkMrpMoneyAccountMapper : (ValidateOTPMutation.Data) -> Unit {

    override fun invoke(dataResponse: ValidateOTPMutation.Data) {
        val result = dataResponse.creditAccountValidateOTP ?: throw PlatformException.UnexpectedNullException

        // A result that is present but not valid throws a plain Exception instead.
        if (!result.isValid) {
            throw Exception("Link Mr Price Money account failed.")
        }
    }
}
