/*
 * Holds the fields of a GraphQL input object describing a company and writes them out for an
 * Apollo request. Required fields are plain values. Optional ones are Apollo Input wrappers. The
 * marshaller walks the fields alphabetically and hands each to the InputFieldMarshaller writer.
 * Nested address and cardholder objects delegate to their own marshaller.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateCompanyInput(
  val business_type: Int,
  val card_holder_address: Input<CustomerAddressInput> = Input.absent(),
  val city: String,
  val company_card_holder: Input<CustomerInput> = Input.absent(),
  val company_email: String,
  val company_name: String,
  val country: String,
  val postal_code: String,
  val preferred_collection_store: Input<String> = Input.absent(),
  val preferred_shipping_method: String,
  val region: String,
  val street: List<String>,
  val telephone: String,
  val vat_registration_number: Input<String> = Input.absent(),
  val website: String
) : InputType {
  // Optional fields are written only when they have been defined.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("business_type", business_type)
    if (card_holder_address.defined) {
      // A defined Input holding null passes null here, since value?.marshaller() short-circuits.
      // An absent Input skips the key entirely, so "not sent" and "sent as null" stay distinct.
      writer.writeObject("card_holder_address", card_holder_address.value?.marshaller())
    }
    writer.writeString("city", city)
    if (company_card_holder.defined) {
      writer.writeObject("company_card_holder", company_card_holder.value?.marshaller())
    }
    writer.writeString("company_email", company_email)
    writer.writeString("company_name", company_name)
    writer.writeString("country", country)
    writer.writeString("postal_code", postal_code)
    if (preferred_collection_store.defined) {
      writer.writeString("preferred_collection_store", preferred_collection_store.value)
    }
    writer.writeString("preferred_shipping_method", preferred_shipping_method)
    writer.writeString("region", region)
    // Street lines become list items in their original order. An empty list means the lambda
    // writes no items.
    writer.writeList("street") { listItemWriter ->
      street.forEach { value ->
        listItemWriter.writeString(value)
      }
    }
    writer.writeString("telephone", telephone)
    if (vat_registration_number.defined) {
      writer.writeString("vat_registration_number", vat_registration_number.value)
    }
    writer.writeString("website", website)
  }
}
