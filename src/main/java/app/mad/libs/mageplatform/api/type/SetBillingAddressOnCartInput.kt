/*
 * Builds the input for setting a cart's billing address, nesting the address's own marshaller
 * under billing_address beside the cart_id string.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SetBillingAddressOnCartInput(
  val billing_address: BillingAddressInput,
  val cart_id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeObject("billing_address", billing_address.marshaller())
    writer.writeString("cart_id", cart_id)
  }
}
