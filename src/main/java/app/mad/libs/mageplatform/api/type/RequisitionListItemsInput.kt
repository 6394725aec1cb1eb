/*
 * Carries one requisition list item as a GraphQL input object, and its marshaller writes the
 * fields into the request variables. Each Input-wrapped field is written only when defined, so an
 * absent field is left out of the request entirely, while sku has no wrapper and is always
 * written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class RequisitionListItemsInput(
  val entered_options: Input<List<EnteredOptionInput?>> = Input.absent(),
  val parent_sku: Input<String> = Input.absent(),
  val quantity: Input<Double> = Input.absent(),
  val selected_options: Input<List<String>> = Input.absent(),
  val sku: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    if (entered_options.defined) {
      // A defined but null value still passes null to writeList, and null list entries reach
      // writeObject as null marshallers.
      it.writeList("entered_options", entered_options.value?.let { entered_options ->
        InputFieldWriter.ListWriter { listItemWriter ->
          entered_options.forEach { items ->
            listItemWriter.writeObject(items?.marshaller())
          }
        }
      })
    }
    if (parent_sku.defined) {
      it.writeString("parent_sku", parent_sku.value)
    }
    if (quantity.defined) {
      it.writeDouble("quantity", quantity.value)
    }
    if (selected_options.defined) {
      it.writeList("selected_options", selected_options.value?.let { selected_options ->
        InputFieldWriter.ListWriter { listItemWriter ->
          selected_options.forEach { items ->
            listItemWriter.writeString(items)
          }
        }
      })
    }
    it.writeString("sku", sku)
  }
}
