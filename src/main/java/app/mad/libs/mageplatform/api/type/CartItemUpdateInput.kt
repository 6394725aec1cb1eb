/*
 * Builds the GraphQL input object for one cart item update, writing each property only when its
 * Input wrapper is defined, so properties left at Input.absent() are missing from the request
 * rather than sent as null.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * One cart item to update: its id, the new absolute quantity and optionally its customizable
 * options. A quantity of 0 removes the item.
 */
data class CartItemUpdateInput(
  val cart_item_id: Input<String> = Input.absent(),
  val customizable_options: Input<List<CustomizableOptionInput?>> = Input.absent(),
  val quantity: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (cart_item_id.defined) {
      writer.writeString("cart_item_id", cart_item_id.value)
    }
    if (customizable_options.defined) {
      // A defined but null list is written as null; otherwise each option is written through its
      // own marshaller, and a null element is written as a null object.
      writer.writeList("customizable_options", customizable_options.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      })
    }
    if (quantity.defined) {
      writer.writeDouble("quantity", quantity.value)
    }
  }
}
