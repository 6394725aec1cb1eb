/*
 * Holds a cart id and its items for adding money to a cart, and writes them as a GraphQL input
 * object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AddMrpMoneyToCartInput(
  val cart_id: String,
  val cart_items: List<MrpMoneytCartItemInput?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      // Items keep their order, and a null item is written as a null object.
      writer.writeList("cart_items") { listItemWriter ->
        cart_items.forEach { cart_itemsItem ->
          listItemWriter.writeObject(cart_itemsItem?.marshaller())
        }
      }
    }
  }
}
