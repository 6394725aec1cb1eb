/*
 * Turns one store attribute entry into GraphQL input. Code, name and value are all optional, and
 * only those whose Input is defined are written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class StoreAttributeInput(
  val code: Input<Int> = Input.absent(),
  val name: Input<String> = Input.absent(),
  val value: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (code.defined) {
      writer.writeInt("code", code.value)
    }
    if (name.defined) {
      writer.writeString("name", name.value)
    }
    if (value.defined) {
      // The first value is this class's Input property, and the second is the string it wraps.
      writer.writeString("value", value.value)
    }
  }
}
