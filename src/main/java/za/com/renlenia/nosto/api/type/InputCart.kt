/*
 * Input object that carries a cart's items in GraphQL variables. The marshaller writes items only
 * when the Input is defined, so an absent list is left out of the request entirely.
 */
package za.com.renlenia.nosto.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class InputCart(
  val items: Input<List<InputItem>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (items.defined) {
      // When items is defined but null, a null ListWriter is passed and items is sent as null.
      // Otherwise each InputItem is written as an object through its own marshaller.
      writer.writeList("items", items.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
  }
}
