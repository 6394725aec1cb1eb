/*
 * Turns a customer address into a GraphQL input object, written out field by field when a request
 * is serialized. Every property defaults to absent, and the marshaller checks each `defined` flag,
 * so only fields that were set are written. A field set to null is sent as null, while an
 * untouched field is left out. Enums are written as their raw string, nested objects use their own
 * marshallers, and lists go through a `ListWriter`.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Wrapping each value in `Input` lets callers tell "not provided" apart from "provided as null".
 */
data class CustomerAddressInput(
		val address_label: Input<String> = Input.absent(),
		val city: Input<String> = Input.absent(),
		val company: Input<String> = Input.absent(),
		val country_code: Input<CountryCodeEnum> = Input.absent(),
		val country_id: Input<CountryCodeEnum> = Input.absent(),
		val custom_attributes: Input<List<CustomerAddressAttributeInput?>> = Input.absent(),
		val default_billing: Input<Boolean> = Input.absent(),
		val default_shipping: Input<Boolean> = Input.absent(),
		val email: Input<String> = Input.absent(),
		val fax: Input<String> = Input.absent(),
		val firstname: Input<String> = Input.absent(),
		val lastname: Input<String> = Input.absent(),
		val middlename: Input<String> = Input.absent(),
		val postcode: Input<String> = Input.absent(),
		val prefix: Input<String> = Input.absent(),
		val region: Input<CustomerAddressRegionInput> = Input.absent(),
		val street: Input<List<String?>> = Input.absent(),
		val suburb: Input<String> = Input.absent(),
		val suffix: Input<String> = Input.absent(),
		val telephone: Input<String> = Input.absent(),
		val vat_id: Input<String> = Input.absent()
) : InputType {
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
		if (address_label.defined) {
			writer.writeString("address_label", address_label.value)
		}
		if (city.defined) {
			writer.writeString("city", city.value)
		}
		if (company.defined) {
			writer.writeString("company", company.value)
		}
		if (country_code.defined) {
			// Both country fields hold `CountryCodeEnum` and send its `rawValue`; a defined null
			// enum sends null.
			writer.writeString("country_code", country_code.value?.rawValue)
		}
		if (country_id.defined) {
			writer.writeString("country_id", country_id.value?.rawValue)
		}
		if (custom_attributes.defined) {
			// A defined null list sends null for the whole field. Otherwise each item is written
			// with its own marshaller, and a null item gives `writeObject` a null.
			writer.writeList("custom_attributes", custom_attributes.value?.let { value ->
				InputFieldWriter.ListWriter { listItemWriter ->
					value.forEach { listItemWriter.writeObject(it?.marshaller()) }
				}
			})
		}
		if (default_billing.defined) {
			writer.writeBoolean("default_billing", default_billing.value)
		}
		if (default_shipping.defined) {
			writer.writeBoolean("default_shipping", default_shipping.value)
		}
		if (email.defined) {
			writer.writeString("email", email.value)
		}
		if (fax.defined) {
			writer.writeString("fax", fax.value)
		}
		if (firstname.defined) {
			writer.writeString("firstname", firstname.value)
		}
		if (lastname.defined) {
			writer.writeString("lastname", lastname.value)
		}
		if (middlename.defined) {
			writer.writeString("middlename", middlename.value)
		}
		if (postcode.defined) {
			writer.writeString("postcode", postcode.value)
		}
		if (prefix.defined) {
			writer.writeString("prefix", prefix.value)
		}
		if (region.defined) {
			// The region is a nested object, so its own marshaller writes its inner fields.
			writer.writeObject("region", region.value?.marshaller())
		}
		if (street.defined) {
			// Each street line is one list entry; `listOf("1 Main St", null)` sends two entries,
			// the second one null.
			writer.writeList("street", street.value?.let { value ->
				InputFieldWriter.ListWriter { listItemWriter ->
					value.forEach { listItemWriter.writeString(it) }
				}
			})
		}
		if (suburb.defined) {
			writer.writeString("suburb", suburb.value)
		}
		if (suffix.defined) {
			writer.writeString("suffix", suffix.value)
		}
		if (telephone.defined) {
			writer.writeString("telephone", telephone.value)
		}
		if (vat_id.defined) {
			// Fields are written in the order they are declared, and this is the last one.
			writer.writeString("vat_id", vat_id.value)
		}
	}
}
