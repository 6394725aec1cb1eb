/*
 * Holds the current and new password for a password change.
 */
package app.mad.libs.mageplatform.repositories.customer.types

data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String
)
