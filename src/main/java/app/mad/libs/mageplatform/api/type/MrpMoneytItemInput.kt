/*
 * Writes an item's price, quantity and SKU as a GraphQL input object; all three fields are
 * required and always written, in declaration order.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class MrpMoneytItemInput(
  val custom_price: Double,
  val quantity: Double,
  val sku: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeDouble("custom_price", custom_price)
      writer.writeDouble("quantity", quantity)
      writer.writeString("sku", sku)
    }
  }
}
