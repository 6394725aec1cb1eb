/*
 * Writes the payer id and token pair as a GraphQL input object; both are required non-null strings
 * and are always written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PayflowExpressInput(
  val payer_id: String,
  val token: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("payer_id", payer_id)
      writer.writeString("token", token)
    }
  }
}
