/*
 * Writes the three redirect URLs as a GraphQL input object; all are required non-null strings and
 * are always written, in cancel, error and return order.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PayflowLinkInput(
  val cancel_url: String,
  val error_url: String,
  val return_url: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("cancel_url", cancel_url)
      writer.writeString("error_url", error_url)
      writer.writeString("return_url", return_url)
    }
  }
}
