/*
 * Carries the one required cart identifier for placing an order and writes it as the cart_id
 * string.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PlaceOrderInput(
  val cart_id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("cart_id", cart_id)
  }
}
