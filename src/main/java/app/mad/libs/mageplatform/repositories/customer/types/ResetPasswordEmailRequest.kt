/*
 * Email for a reset message, with an optional template and website ID.
 */
package app.mad.libs.mageplatform.repositories.customer.types

data class ResetPasswordEmailRequest(
  val email: String,
  val template: String? = null,
  val websiteID: Int? = null
)
