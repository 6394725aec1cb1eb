/*
 * Holds a customer's profile as an immutable value with generated equality and copy; only email
 * must be non-null, and most other fields default to null when left out.
 */
package app.mad.libs.domain.entities.customer

/**
 * Callers must always pass email and firstname, since neither has a default, though firstname may
 * still be null.
 */
data class Customer(
    val addresses: List<Address>? = null,
    val defaultBilling: String? = null,
    val defaultShipping: String? = null,
    val dob: String? = null,
    val email: String,
    val firstname: String?,
    val gender: String? = null,
    val id: Int? = null,
    val lastname: String? = null,
    val prefix: String? = null,
    val telephone: String? = null,
    val idNumber: String? = null,
    val passportNumber: String? = null,
    val mrpMoneyLinked: Boolean? = null,
    val mrpMoneyAccountNumber: String? = null,
    val nostoClientReference: String? = null,
    val token: String? = null,
    val b2bCardNumber: String? = null
)
