/*
 * Writes match only when its Input is defined. A default instance therefore writes an empty
 * object, while a defined null value is still handed to the writer.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Matches text fields against a search string.
 */
data class FilterMatchTypeInput(
  val match: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (match.defined) {
      writer.writeString("match", match.value)
    }
  }
}
