/*
 * Email, new password and reset token needed to complete a reset.
 */
package app.mad.libs.mageplatform.repositories.customer.types

data class ResetPasswordRequest(
  val email: String,
  val newPassword: String,
  val resetToken: String
)
