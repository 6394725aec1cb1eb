/*
 * Serializes one order line as a GraphQL input object: the marshaller visits the fields in a fixed
 * order and writes only those whose Input is defined, so fields left at the default Input.absent()
 * are left out of the request entirely.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class OrderListInput(
  val entered_options: Input<List<EnteredOptionInput>> = Input.absent(),
  val parent_sku: Input<String> = Input.absent(),
  val quantity: Input<Double> = Input.absent(),
  val selected_options: Input<List<String>> = Input.absent(),
  val sku: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (entered_options.defined) {
      // A defined but null list is written as null rather than skipped, and each element is
      // written as a nested object through its own marshaller.
      writer.writeList("entered_options", entered_options.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (item in list) {
            listItemWriter.writeObject((item)?.marshaller())
          }
        }
      })
    }
    if (parent_sku.defined) {
      writer.writeString("parent_sku", parent_sku.value)
    }
    if (quantity.defined) {
      writer.writeDouble("quantity", quantity.value)
    }
    if (selected_options.defined) {
      writer.writeList("selected_options", selected_options.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (item in list) {
            // Each selected option goes out as the ID custom scalar, not as a plain string.
            listItemWriter.writeCustom(CustomType.ID, item)
          }
        }
      })
    }
    if (sku.defined) {
      writer.writeString("sku", sku.value)
    }
  }
}
