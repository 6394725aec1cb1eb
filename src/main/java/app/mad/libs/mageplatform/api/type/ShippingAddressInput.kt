/*
 * Turns a shipping address into a GraphQL input object. Each of its six fields is an Apollo Input
 * that is either absent or defined. The marshaller writes only the defined fields, so absent ones
 * are left out of the request.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ShippingAddressInput(
  val address: Input<CartAddressInput> = Input.absent(),
  val customer_address_id: Input<Int> = Input.absent(),
  val customer_notes: Input<String> = Input.absent(),
  val mrp_pickup_location_code: Input<String> = Input.absent(),
  val pickup_location_code: Input<String> = Input.absent(),
  val same_as_billing: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (address.defined) {
      // The nested address is written by CartAddressInput's own marshaller. If the address is
      // defined but holds null, a null marshaller is passed and the field is sent as null.
      writer.writeObject("address", address.value?.marshaller())
    }
    if (customer_address_id.defined) {
      writer.writeInt("customer_address_id", customer_address_id.value)
    }
    if (customer_notes.defined) {
      writer.writeString("customer_notes", customer_notes.value)
    }
    if (mrp_pickup_location_code.defined) {
      writer.writeString("mrp_pickup_location_code", mrp_pickup_location_code.value)
    }
    if (pickup_location_code.defined) {
      writer.writeString("pickup_location_code", pickup_location_code.value)
    }
    if (same_as_billing.defined) {
      writer.writeBoolean("same_as_billing", same_as_billing.value)
    }
  }
}
