/*
 * Writes a PlaceVasOrderMutation's input variable into an Apollo InputFieldWriter, and leaves out
 * the "input" field when that input is not defined.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.VasProductPurchaseInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * A marshaller which marshals inputs
 */
class PlaceVasOrderInputMarshaller (private val mutation: PlaceVasOrderMutation): InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {

	// A defined but null input still reaches writeObject, with a null marshaller.
	if (mutation.input.defined) {
		writer.writeObject("input", (mutation.input.value as VasProductPurchaseInput?)?.marshaller())
	}
  }
}
