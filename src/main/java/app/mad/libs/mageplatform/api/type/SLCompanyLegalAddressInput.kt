/*
 * Holds a company legal address as a GraphQL input object whose fields are all required, so its
 * marshaller writes all six with no defined checks.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SLCompanyLegalAddressInput(
  val city: String,
  val countryCode: SLCountryCodeEnum,
  val postcode: String,
  val region: SLCustomerAddressRegionInput,
  val street: List<String>,
  val telephone: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    it.writeString("city", city)
    // The enum goes out as its rawValue string.
    it.writeString("countryCode", countryCode.rawValue)
    it.writeString("postcode", postcode)
    // The region is nested through its own marshaller.
    it.writeObject("region", region.marshaller())
    it.writeList("street") { listItemWriter ->
      street.forEach { items ->
        listItemWriter.writeString(items)
      }
    }
    it.writeString("telephone", telephone)
  }
}
