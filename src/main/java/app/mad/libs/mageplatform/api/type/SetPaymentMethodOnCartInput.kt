/*
 * Serializes a cart id and a payment method as GraphQL input fields, with the method written as a
 * nested object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SetPaymentMethodOnCartInput(
  val cart_id: String,
  val payment_method: PaymentMethodInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      // The nested object's fields come from the payment method's own marshaller.
      writer.writeObject("payment_method", payment_method.marshaller())
  }
}
