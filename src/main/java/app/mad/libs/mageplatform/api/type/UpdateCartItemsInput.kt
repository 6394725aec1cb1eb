package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 *  Defines updated quantity of products in the shopping cart
 */
data class UpdateCartItemsInput(
    /**
     * The unique ID for a `Cart` object
     */
    val cart_id: String,
    /**
     * An array of products to update in the shopping cart
     */
    val cart_items: List<CartItemUpdateInput?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("cart_id", cart_id)
    writer.writeList("cart_items") { listItemWriter ->
      for (`$item` in cart_items) {
        // A null entry is written as a null object, so the list keeps its length and item order.
        listItemWriter.writeObject(`$item`?.marshaller())
      }
    }
  }
}
