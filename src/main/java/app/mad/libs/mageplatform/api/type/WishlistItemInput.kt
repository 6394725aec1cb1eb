/*
 * Builds a GraphQL input object for a wishlist item and writes its fields through an Apollo
 * InputFieldWriter when marshaller runs. The quantity and sku fields are always written. The three
 * Input-wrapped fields are written only when defined, so an absent field leaves its key out, while
 * a defined null is sent as null.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class WishlistItemInput(
  val entered_options: Input<List<EnteredOptionInput?>> = Input.absent(),
  val parent_sku: Input<String> = Input.absent(),
  val quantity: Double,
  val selected_options: Input<List<String>> = Input.absent(),
  val sku: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (entered_options.defined) {
      writer.writeList("entered_options", entered_options.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItem ->
            listItem?.marshaller()
              .let {
                listItemWriter.writeObject(
                    marshaller =
                        it
                )
              }
          }
        }
      })
    }
    if (parent_sku.defined) {
      writer.writeString("parent_sku", parent_sku.value)
    }
    writer.writeDouble("quantity", quantity)
    if (selected_options.defined) {
      writer.writeList("selected_options", selected_options.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    writer.writeString("sku", sku)
  }
}
