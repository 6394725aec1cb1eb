/*
 * Gathers a company's identity, address, shipping preferences, card holder and contact details
 * into one value whose fields all have defaults, so it can be built empty and filled through copy.
 */
package app.mad.libs.domain.entities.b2b

import app.mad.libs.domain.entities.customer.Address

/**
 * Not every default is blank: city, country and customerGroup start with fixed values, while
 * telephone is nullable yet defaults to empty.
 */
data class B2BCompany(
    val companyName: String = "",
    val businessType: Int = 0,
    val vatRegistrationNumber: String = "",
    val website: String = "",
    val street: String = "",
    val street2: String = "",
    val city: String = "N/A",
    val postalCode: String = "",
    val region: String = "",
    val country: String = "ZA",
    val preferredShippingMethod: String = "",
    val preferredCollectionStore: String = "",
    val useBusinessAddress: Boolean = false,
    val cardHolderAddress: Address? = null,
    val cardHolder: B2BCompanyCardHolder = B2BCompanyCardHolder(),
    val companyEmail: String = "",
    val customerGroup: Int = 4,
    val telephone: String? = ""
)
