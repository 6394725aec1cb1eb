/*
 * Holds a card holder's name, contact and identity details, each null by default.
 */
package app.mad.libs.domain.entities.b2b

data class B2BCompanyCardHolder(
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val idOrPassport: String? = null,
)
