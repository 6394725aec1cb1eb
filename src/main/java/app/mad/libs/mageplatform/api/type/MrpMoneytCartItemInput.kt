/*
 * Builds the GraphQL input object for one cart item for the Apollo client. The required data item
 * is always written through its own marshaller, while customizable_options is written only when
 * the caller defined it.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class MrpMoneytCartItemInput(
  val customizable_options: Input<List<CustomizableOptionInput?>> = Input.absent(),
  val `data`: MrpMoneytItemInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (customizable_options.defined) {
        val value = customizable_options.value

        // A defined null list is written as a null value; each null entry inside the list passes a
        // null marshaller to writeObject.
        writer.writeList("customizable_options", value?.let { _value -> object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            _value.forEach { _item -> listItemWriter.writeObject(_item?.marshaller()) }
          }
        } })
      }
      writer.writeObject("data", data.marshaller())
    }
  }
}
