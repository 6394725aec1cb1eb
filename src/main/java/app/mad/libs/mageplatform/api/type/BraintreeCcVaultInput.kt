/*
 * Builds the input for paying with a vaulted Braintree card. The card is named by the required
 * public_hash, which marshal always writes; device_data is written only when defined.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class BraintreeCcVaultInput(
  val device_data: Input<String> = Input.absent(),
  val public_hash: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (device_data.defined) writer.writeString("device_data", device_data.value as String?)
      writer.writeString("public_hash", public_hash)
    }
  }
}
