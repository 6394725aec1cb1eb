/*
 * Converts the send-OTP reply into an MrpMoneyOTPRef carrying the reference and the masked
 * destination.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPRef
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.CreditAccountSendOtpMutation

object SendMrpMoneyOtpMapper : (CreditAccountSendOtpMutation.Data) -> MrpMoneyOTPRef {

    override fun invoke(dataResponse: CreditAccountSendOtpMutation.Data): MrpMoneyOTPRef {
        // Only a missing payload fails, with the platform unexpected-null error; both fields are
        // passed through without any check on their content.
        val sendOtpResult = dataResponse.creditAccountSendOTP ?: throw PlatformException.UnexpectedNullException

        return MrpMoneyOTPRef(
            ref = sendOtpResult.reference,
            maskedDestination = sendOtpResult.maskedDestination
        )
    }
}
