/*
 * Turns a request to add configurable products to a cart into an Apollo input object. It writes
 * the cart id as a string and each cart item in list order through that item's own marshaller.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AddConfigurableProductsToCartInput(
  val cart_id: String,
  val cart_items: List<ConfigurableProductCartItemInput?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("cart_id", cart_id)
    writer.writeList("cart_items") { listItemWriter ->
      cart_items.forEach { item ->
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
