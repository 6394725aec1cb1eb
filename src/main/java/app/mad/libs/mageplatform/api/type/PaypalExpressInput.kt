/*
 * Writes the two required PayPal Express values, payer_id and token, as plain string fields;
 * neither can be absent or null.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PaypalExpressInput(
  val payer_id: String,
  val token: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("payer_id", payer_id)
    writer.writeString("token", token)
  }
}
