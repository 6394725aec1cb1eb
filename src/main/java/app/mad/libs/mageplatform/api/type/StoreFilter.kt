/*
 * Turns a store query filter into GraphQL input. The filter holds an optional attribute list,
 * limit and name, and only defined fields are written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class StoreFilter(
  val attribute: Input<List<StoreAttributeInput?>> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val name: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (attribute.defined) {
      // Each list entry is written by its own StoreAttributeInput marshaller. If the list is
      // defined but holds null, a null ListWriter is passed, and null entries pass a null
      // marshaller.
      writer.writeList("attribute", attribute.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter -> for(value in list) {
          listItemWriter.writeObject(value?.marshaller())
        } }
      })
    }
    if (limit.defined) {
      writer.writeInt("limit", limit.value)
    }
    if (name.defined) {
      writer.writeString("name", name.value)
    }
  }
}
