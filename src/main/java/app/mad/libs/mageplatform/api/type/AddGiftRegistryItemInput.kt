/*
 * Holds the fields for adding one gift registry item and serialises them through marshaller().
 * Optional fields default to Input.absent() and are written only when defined, while quantity and
 * sku are always written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AddGiftRegistryItemInput(
  val entered_options: Input<List<EnteredOptionInput?>> = Input.absent(),
  val note: Input<String> = Input.absent(),
  val parent_sku: Input<String> = Input.absent(),
  val preferred_delivery_method_code: Input<String> = Input.absent(),
  val quantity: Double,
  val selected_options: Input<List<String?>> = Input.absent(),
  val sku: String
) : InputType {
  /**
   * Fields are written in declaration order. For example, AddGiftRegistryItemInput(quantity = 2.0,
   * sku = s) writes only quantity 2.0 and then sku s.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (entered_options.defined) {
      // A defined null list reaches writeList as a null ListWriter rather than being skipped.
      writer.writeList("entered_options", entered_options.value?.let { entered_options ->
        object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            // Each element is written as a nested object through its own marshaller, and a null
            // element passes a null marshaller.
            entered_options.forEach { entered_options ->
              listItemWriter.writeObject(entered_options?.marshaller())
            }
          }
        }
      })
    }

    if (note.defined) {
      writer.writeString("note", note.value)
    }

    if (parent_sku.defined) {
      writer.writeString("parent_sku", parent_sku.value)
    }

    if (preferred_delivery_method_code.defined) {
      writer.writeString("preferred_delivery_method_code", preferred_delivery_method_code.value)
    }

    // Quantity is a plain Double, not an Input, so it is written on every call.
    writer.writeDouble("quantity", quantity)
    if (selected_options.defined) {
      writer.writeList("selected_options", selected_options.value?.let { selected_options ->
        object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            // Selected options are written as the custom ID scalar rather than plain strings, and
            // null elements are passed through.
            selected_options.forEach { selected_options ->
              listItemWriter.writeCustom(CustomType.ID, selected_options)
            }
          }
        }
      })
    }

    writer.writeString("sku", sku)
  }
}
