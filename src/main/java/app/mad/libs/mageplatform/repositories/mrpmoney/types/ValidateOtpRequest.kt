/*
 * Pairs an integer OTP reference with the OTP string to be validated.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

data class ValidateOtpRequest(
    val otpRef: Int,
    val otp: String
)
