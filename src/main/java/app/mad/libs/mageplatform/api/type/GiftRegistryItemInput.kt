/*
 * Describes one product line to add to a gift registry and serializes it as a GraphQL input object
 * through Apollo's InputFieldMarshaller. The required qty and sku fields are always written. Each
 * Input-wrapped field is written only when it is defined, so absent fields are left out of the
 * request entirely.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class GiftRegistryItemInput(
  /**
   *  Entered options for the product.
   */
  val entered_options: Input<List<EnteredOptionInput?>> = Input.absent(), 
  /**
   *  Item note.
   */
  val note: Input<String> = Input.absent(),
  /**
   *  Parent product SKU.
   */
  val parent_sku: Input<String> = Input.absent(),
  /**
   *  Quantity of the item.
   */
  val qty: Int, 
  /**
   *  Selected option IDs.
   */
  val selected_options: Input<List<String>> = Input.absent(),
  /**
   *  SKU of the product.
   */
  val sku: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (entered_options.defined) {
      // When the defined value is null, null is passed to writeList instead of a list writer;
      // otherwise each element is written through its own marshaller.
      writer.writeList("entered_options", entered_options.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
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
    writer.writeInt("qty", qty)
    if (selected_options.defined) {
      // Entries go through writeCustom with CustomType.ID rather than writeString, so they are
      // sent as the schema's ID scalar instead of plain strings.
      writer.writeList("selected_options", selected_options.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    writer.writeString("sku", sku)
  }
}
