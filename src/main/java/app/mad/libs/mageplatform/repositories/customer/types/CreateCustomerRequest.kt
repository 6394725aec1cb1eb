/*
 * Bundles a new customer, their password and an optional redirect URL.
 */
package app.mad.libs.mageplatform.repositories.customer.types

import app.mad.libs.domain.entities.customer.Customer

data class CreateCustomerRequest(
  val customer: Customer,
  val password: String,
  val redirectUrl: String?
)
