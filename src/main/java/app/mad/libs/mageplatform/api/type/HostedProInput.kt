/*
 * Writes a required cancel URL and return URL into a GraphQL input object, passing each string
 * through unchanged.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class HostedProInput(
  val cancel_url: String,
  val return_url: String
) : InputType {
  /**
   * Neither URL is validated here, and both are always written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("cancel_url", cancel_url)
      writer.writeString("return_url", return_url)
  }
}
