/*
 * Describes one cart line as a GraphQL input object. Every field defaults to Input.absent(), and
 * the marshaller writes a field only when it is defined. Omitted fields therefore never appear in
 * the request, while a field defined with a null value is written as null.
 */
package za.com.renlenia.nosto.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputItem(
  val name: Input<String> = Input.absent(),
  val priceCurrencyCode: Input<String> = Input.absent(),
  val productId: Input<String> = Input.absent(),
  val quantity: Input<Int> = Input.absent(),
  val skuId: Input<String> = Input.absent(),
  val unitPrice: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (name.defined) {
      writer.writeString("name", name.value)
    }
    if (priceCurrencyCode.defined) {
      writer.writeString("priceCurrencyCode", priceCurrencyCode.value)
    }
    if (productId.defined) {
      writer.writeString("productId", productId.value)
    }
    // quantity and unitPrice go through writeInt and writeDouble, so they are sent as numbers
    // rather than strings.
    if (quantity.defined) {
      writer.writeInt("quantity", quantity.value)
    }
    if (skuId.defined) {
      writer.writeString("skuId", skuId.value)
    }
    if (unitPrice.defined) {
      writer.writeDouble("unitPrice", unitPrice.value)
    }
  }
}
