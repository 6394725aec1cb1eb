/*
 * Checks the OTP validation reply at checkout: a missing result throws the platform
 * unexpected-null error, and an invalid one throws a plain Exception.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.ValidateOTPMutation

object ValidateCheckoutOtpMapper : (ValidateOTPMutation.Data) -> Unit {

    override fun invoke(dataResponse: ValidateOTPMutation.Data) {
        val result = dataResponse.creditAccountValidateOTP ?: throw PlatformException.UnexpectedNullException

        if (!result.isValid) {
            throw Exception("Validation Failed.")
        }
    }
}
