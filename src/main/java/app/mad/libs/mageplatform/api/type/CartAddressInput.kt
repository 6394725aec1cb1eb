/*
 * Builds the cart address argument for an Apollo GraphQL request by serializing its properties
 * through an InputFieldMarshaller. City, country_code, firstname, lastname and street are plain
 * values and are written on every call. Each Input-wrapped field is written only when it is
 * defined, so a field left at its Input.absent() default is dropped from the request.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CartAddressInput(
        val city: String,
        val company: Input<String?> = Input.absent(),
        val country_code: String,
        val firstname: String,
        val lastname: String,
        val postcode: Input<String?> = Input.absent(),
        val region: Input<String?> = Input.absent(),
        val region_id: Input<Int?> = Input.absent(),
        val save_in_address_book: Input<Boolean?> = Input.absent(),
        val street: List<String?>,
        val suburb: Input<String?> = Input.absent(),
        val telephone: Input<String?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("city", city)
        // A defined Input whose value is null still passes this check, so the field is written
        // with a null value instead of being omitted.
        if (company.defined) {
            writer.writeString("company", company.value)
        }
        writer.writeString("country_code", country_code)
        writer.writeString("firstname", firstname)
        writer.writeString("lastname", lastname)
        if (postcode.defined) {
            writer.writeString("postcode", postcode.value)
        }
        if (region.defined) {
            writer.writeString("region", region.value)
        }
        if (region_id.defined) {
            writer.writeInt("region_id", region_id.value)
        }
        if (save_in_address_book.defined) {
            writer.writeBoolean("save_in_address_book", save_in_address_book.value)
        }
        // Street is written on every call, even when the list is empty, and each entry goes
        // through writeString, null entries included.
        writer.writeList("street") { listItemWriter ->
        for (kotlin_collections_List_item in street) {
            listItemWriter.writeString(kotlin_collections_List_item)
        }

        }
        if (suburb.defined) {
            writer.writeString("suburb", suburb.value)
        }
        if (telephone.defined) {
            writer.writeString("telephone", telephone.value)
        }
    }
}
