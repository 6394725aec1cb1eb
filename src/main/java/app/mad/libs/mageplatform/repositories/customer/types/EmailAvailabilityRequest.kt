/*
 * Email whose availability is checked, plus an optional website ID that defaults to null.
 */
package app.mad.libs.mageplatform.repositories.customer.types

data class EmailAvailabilityRequest(
  val customerEmail: String,
  val websiteID: Int? = null
)
