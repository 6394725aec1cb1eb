/*
 * Holds a cart id, a gift card code and its reference number, and writes all three as required
 * GraphQL string fields, in that order, when applying a gift card to a cart.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ApplyGiftCardToCartInput(
  val cart_id: String,
  val gift_card_code: String,
  val gift_card_reference_nr: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      writer.writeString("gift_card_code", gift_card_code)
      writer.writeString("gift_card_reference_nr", gift_card_reference_nr)
    }
  }
}
