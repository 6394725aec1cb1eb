/*
 * Writes order sort settings as a GraphQL input object, adding each field only when the caller
 * defined it, so an omitted field never appears in the request.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class OrderSortOptions(
  val direction: Input<DirectionEnum> = Input.absent(),
  val `value`: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (direction.defined) {
        // The enum is sent as its rawValue string; a defined null writes null.
        writer.writeString("direction", direction.value?.rawValue)
      }
      if (value.defined) {
        writer.writeString("value", value.value)
      }
    }
  }
}
