/*
 * Builds the Braintree payment input. The nonce and the token-enabler flag are required, so
 * marshal always writes them. device_data defaults to absent and is written only when a caller
 * defines it.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class BraintreeInput(
  val device_data: Input<String> = Input.absent(),
  val is_active_payment_token_enabler: Boolean,
  val payment_method_nonce: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (device_data.defined) writer.writeString("device_data", device_data.value as String?)
      writer.writeBoolean("is_active_payment_token_enabler", is_active_payment_token_enabler)
      writer.writeString("payment_method_nonce", payment_method_nonce)
    }
  }
}
