/*
 * Serializes a customer address into a GraphQL input object for the Apollo runtime. The
 * constructor holds the values, and marshaller() returns a writer callback that emits them.
 * Required fields such as city, email, countryCode and region are written on every call. Each
 * Input-wrapped field is written only when the caller defined it. Lists are written through list
 * writers, while the region and each custom attribute delegate to their own marshallers.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SLCustomerAddressInput(
  val addressLabel: Input<String> = Input.absent(),
  /**
   * City
   */
  val city: String,
  /**
   * Company
   */
  val company: String,
  /**
   * Country Code
   */
  val countryCode: SLCountryCodeEnum,
  /**
   * Custom address attributes
   */
  val customAttributes: Input<List<SLCustomAttribute>?> = Input.absent(),
  /**
   * Whether to use this address as default / preferred billing address?
   */
  val defaultBilling: Input<Boolean?> = Input.absent(),
  /**
   * Whether to use this address as default / preferred shipping address?
   */
  val defaultShipping: Input<Boolean?> = Input.absent(),
  /**
   * Email
   */
  val email: String,
  /**
   * Fax
   */
  val fax: Input<String?> = Input.absent(),
  /**
   * First name
   */
  val firstname: String,
  /**
   * Last name
   */
  val lastname: String,
  val middlename: Input<String?> = Input.absent(),
  /**
   * Post Code
   */
  val postcode: String,
  /**
   * Name prefix
   */
  val prefix: Input<String?> = Input.absent(),
  /**
   * Region states/province
   */
  val region: SLCustomerAddressRegionInput,
  /**
   * Street lines
   */
  val street: Input<List<String>?> = Input.absent(),
  /**
   * Suburb
   */
  val suburb: Input<String?> = Input.absent(),
  /**
   * Name suffix
   */
  val suffix: Input<String?> = Input.absent(),
  /**
   * Phone number
   */
  val telephone: String,
  /**
   * VAT Id name/number
   */
  val vatId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (addressLabel.defined) {
      writer.writeString("addressLabel", addressLabel.value)
    }
    writer.writeString("city", city)
    writer.writeString("company", company)
    // The enum is sent as its rawValue string, not as its Kotlin constant name.
    writer.writeString("countryCode", countryCode.rawValue)
    if (customAttributes.defined) {
      // If the defined list is null, let yields null and writeList receives null; otherwise each
      // attribute is written as an object through its own marshaller.
      writer.writeList("customAttributes", customAttributes.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (defaultBilling.defined) {
      writer.writeBoolean("defaultBilling", defaultBilling.value)
    }
    if (defaultShipping.defined) {
      writer.writeBoolean("defaultShipping", defaultShipping.value)
    }
    writer.writeString("email", email)
    if (fax.defined) {
      writer.writeString("fax", fax.value)
    }
    writer.writeString("firstname", firstname)
    writer.writeString("lastname", lastname)
    if (middlename.defined) {
      writer.writeString("middlename", middlename.value)
    }
    writer.writeString("postcode", postcode)
    if (prefix.defined) {
      writer.writeString("prefix", prefix.value)
    }
    // Region is required, so it is always written as a nested object built by its own marshaller.
    writer.writeObject("region", region.marshaller())
    if (street.defined) {
      // Street lines are written in list order, one string per item; for example, two lines become
      // a two-element list.
      writer.writeList("street", street.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (suburb.defined) {
      writer.writeString("suburb", suburb.value)
    }
    if (suffix.defined) {
      writer.writeString("suffix", suffix.value)
    }
    writer.writeString("telephone", telephone)
    if (vatId.defined) {
      writer.writeString("vatId", vatId.value)
    }
  }
}
