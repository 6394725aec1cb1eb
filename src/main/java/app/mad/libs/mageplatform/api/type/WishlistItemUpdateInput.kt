/*
 * Builds the GraphQL input that names one wishlist item by its ID and carries optional changes to
 * it. Only wishlist_item_id is required. Every other field defaults to Input.absent() and is
 * written only when defined, so untouched fields are omitted from the request, while a defined
 * null value is sent as null.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class WishlistItemUpdateInput(
  val description: Input<String> = Input.absent(),
  val entered_options: Input<List<EnteredOptionInput?>> = Input.absent(),
  val quantity: Input<Double> = Input.absent(),
  val selected_options: Input<List<String>> = Input.absent(),
  val wishlist_item_id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (description.defined) {
      writer.writeString("description", description.value)
    }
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
    // When quantity is defined with a null value, writeDouble receives that null unchanged.
    if (quantity.defined) {
      writer.writeDouble("quantity", quantity.value)
    }
    if (selected_options.defined) {
      writer.writeList("selected_options", selected_options.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    // Unlike the optional fields, the item ID is always written, using the ID custom scalar.
    writer.writeCustom("wishlist_item_id", CustomType.ID, wishlist_item_id)
  }
}
