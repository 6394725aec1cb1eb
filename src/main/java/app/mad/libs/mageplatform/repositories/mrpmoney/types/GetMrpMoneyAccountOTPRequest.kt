/*
 * Holds the ID number, account number and integer OTP type for requesting an account OTP.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

data class GetMrpMoneyAccountOTPRequest(
    val idNumber: String,
    val accountNumber: String,
    val otpType: Int
)
