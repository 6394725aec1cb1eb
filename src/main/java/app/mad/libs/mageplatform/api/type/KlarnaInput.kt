/*
 * Carries a single Klarna authorization token and writes it as the only field of a GraphQL input
 * object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class KlarnaInput(val authorization_token: String) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("authorization_token", authorization_token)
  }
}
