/*
 * Pairs an integer OTP reference and the OTP string with its context for linking an account.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext

data class LinkMrpMoneyAccountRequest(
    val otpRef: Int,
    val otp: String,
    val context: MrpMoneyOTPContext
)
