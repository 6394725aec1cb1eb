/*
 * Writes credit-card payment input as a GraphQL input object. The nested card details object is
 * always written through its own marshaller, while the token-enabler flag is optional.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PayflowProInput(
  val cc_details: CreditCardDetailsInput,
  val is_active_payment_token_enabler: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeObject("cc_details", cc_details.marshaller())
      // Input.absent() leaves the key out entirely, whereas a defined null sends an explicit null.
      if (is_active_payment_token_enabler.defined) {
        writer.writeBoolean("is_active_payment_token_enabler", is_active_payment_token_enabler.value)
      }
    }
  }
}
