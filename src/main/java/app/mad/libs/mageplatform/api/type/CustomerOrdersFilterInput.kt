/*
 * Builds the filter object for a customer-orders query, where each of eight optional criteria
 * wraps a FilterStringTypeInput. Callers construct the data class with only the criteria they
 * want. marshaller() then walks the fields in a fixed order and hands each defined one to the
 * writer as a nested object, which that filter's own marshaller produces.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CustomerOrdersFilterInput(
    val date: Input<FilterStringTypeInput> = Input.absent(),
    val delivery_method: Input<FilterStringTypeInput> = Input.absent(),
    val ecomm_status: Input<FilterStringTypeInput> = Input.absent(),
    val number: Input<FilterStringTypeInput> = Input.absent(),
    val status: Input<FilterStringTypeInput> = Input.absent(),
    val store_code: Input<FilterStringTypeInput> = Input.absent(),
    val store_view_id: Input<FilterStringTypeInput> = Input.absent(),
    val website_id: Input<FilterStringTypeInput> = Input.absent()
) : InputType {
    /**
     * Returns a new anonymous marshaller that reads this instance's properties only when marshal
     * is called, so each call to marshaller writes the same set of fields.
     */
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Absent inputs, the default, are skipped entirely, so the request carries no key
                // for them. A defined Input holding null still writes the key, passing a null
                // marshaller through the safe call.
                if (date.defined) {
                    writer.writeObject("date", date.value?.marshaller())
                }
                if (delivery_method.defined) {
                    writer.writeObject("delivery_method", delivery_method.value?.marshaller())
                }
                if (ecomm_status.defined) {
                    writer.writeObject("ecomm_status", ecomm_status.value?.marshaller())
                }
                if (number.defined) {
                    writer.writeObject("number", number.value?.marshaller())
                }
                if (status.defined) {
                    writer.writeObject("status", status.value?.marshaller())
                }
                if (store_code.defined) {
                    writer.writeObject("store_code", store_code.value?.marshaller())
                }
                if (store_view_id.defined) {
                    writer.writeObject("store_view_id", store_view_id.value?.marshaller())
                }
                if (website_id.defined) {
                    writer.writeObject("website_id", website_id.value?.marshaller())
                }
            }
        }
    }
}
