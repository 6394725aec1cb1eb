/*
 * Writes one configurable cart item into an Apollo input object. The required data item is always
 * written. Each optional field is written only when its Input is defined, so absent fields are
 * left out, while a defined null value is passed on as null.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ConfigurableProductCartItemInput(
  val customizable_options: Input<List<CustomizableOptionInput?>> = Input.absent(),
  val `data`: CartItemInput,
  val parent_sku: Input<String?> = Input.absent(),
  val variant_sku: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (customizable_options.defined) {
      // If the options are defined but hold null, let yields null, so a null ListWriter is passed
      // instead of an empty list.
      writer.writeList("customizable_options", customizable_options.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
    writer.writeObject("data", data.marshaller())
    if (parent_sku.defined) {
      writer.writeString("parent_sku", parent_sku.value)
    }
    if (variant_sku.defined) {
      writer.writeString("variant_sku", variant_sku.value)
    }
  }
}
