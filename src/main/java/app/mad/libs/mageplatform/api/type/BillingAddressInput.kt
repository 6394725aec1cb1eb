/*
 * Holds the billing address choices for a cart as an Apollo GraphQL input object. Every field
 * defaults to Input.absent(), and marshal writes only the fields marked defined. An absent field
 * is left out of the request, while a defined null is still written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class BillingAddressInput(
  val address: Input<CartAddressInput> = Input.absent(),
  val customer_address_id: Input<Int> = Input.absent(),
  val rica_rsa_id_number: Input<String> = Input.absent(),
  val same_as_shipping: Input<Boolean> = Input.absent(),
  val use_for_shipping: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // The nested address is written through its own marshaller. A defined null address passes a
      // null marshaller instead of skipping the field.
      if (address.defined) writer.writeObject("address", (address.value as CartAddressInput?)?.marshaller())
      if (customer_address_id.defined) writer.writeInt("customer_address_id", customer_address_id.value as Int?)
      if (rica_rsa_id_number.defined) writer.writeString("rica_rsa_id_number", rica_rsa_id_number.value as String?)
      if (same_as_shipping.defined) writer.writeBoolean("same_as_shipping", same_as_shipping.value as Boolean?)
      if (use_for_shipping.defined) writer.writeBoolean("use_for_shipping", use_for_shipping.value as Boolean?)
    }
  }
}
