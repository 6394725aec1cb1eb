package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Defines the required input properties for removing a gift card from the cart.
 */
data class RemoveGiftCardFromCartInput(
  /**
   * The unique ID that identifies the customer's cart.
   */
  val cart_id: String,
  /**
   * The gift card to be removed from the cart.
   */
  val gift_card_code: String
) : InputType {
  /**
   * Both fields are required non-null Strings. Each call always writes both of them, cart_id first
   * and then gift_card_code.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("cart_id", cart_id)
    writer.writeString("gift_card_code", gift_card_code)
  }
}
