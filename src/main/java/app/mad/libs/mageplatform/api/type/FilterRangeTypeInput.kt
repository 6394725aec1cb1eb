/*
 * Writes the from and to bounds as strings, each only when it is defined. A range built with only
 * from = "10" therefore sends just that key and leaves the upper end open.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Matches values between from and to; either bound may be left absent.
 */
data class FilterRangeTypeInput(
  val from: Input<String> = Input.absent(),
  val to: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (from.defined) {
      writer.writeString("from", from.value)
    }
    if (to.defined) {
      writer.writeString("to", to.value)
    }
  }
}
