/*
 * Wraps the identity number whose insurance policies are requested.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

data class GetUserInsurancePoliciesRequest(
    val identityNumber: String
)
