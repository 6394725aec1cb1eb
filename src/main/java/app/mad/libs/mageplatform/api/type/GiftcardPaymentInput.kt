/*
 * Serializes a gift card number and amount as required fields of a GraphQL input object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GiftcardPaymentInput(
  val mrp_gift_card_amount: Double,
  val mrp_gift_card_number: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeDouble("mrp_gift_card_amount", mrp_gift_card_amount)
      writer.writeString("mrp_gift_card_number", mrp_gift_card_number)
  }
}
