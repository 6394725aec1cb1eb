/*
 * Takes the reference and masked destination from a link-account mutation result and puts them
 * into an OTP reference object.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPRef
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.LinkMrpMoneyAccountMutation

internal object MrpMoneyAccountOtpMapper : (LinkMrpMoneyAccountMutation.Data) -> MrpMoneyOTPRef {
  override fun invoke(dataResponse: LinkMrpMoneyAccountMutation.Data): MrpMoneyOTPRef {
    // A missing link payload throws instead of producing a reference with empty values.
    val otpResponse = dataResponse.creditAccountLink
        ?: throw PlatformException.UnexpectedNullException

    // Only the last two arguments come from the response; the first two are fixed values.
    return MrpMoneyOTPRef("", null, otpResponse.reference, otpResponse.maskedDestination)
  }
}
