/*
 * Packs a Google access token, token id and application type into a GraphQL input object, with all
 * three fields required.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GoogleTokenInput(
  val access_token: String,
  val application_type: Application,
  val token_id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("access_token", access_token)
      // The enum is sent as its rawValue string, so the server receives the name, for example
      // "ANDROID" if such a constant exists.
      writer.writeString("application_type", application_type.rawValue)
      writer.writeString("token_id", token_id)
  }
}
