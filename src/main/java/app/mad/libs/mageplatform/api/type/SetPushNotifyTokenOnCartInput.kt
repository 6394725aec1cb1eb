/*
 * Serializes a cart id and a push token as two plain string fields of a GraphQL input object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SetPushNotifyTokenOnCartInput(
  val cart_id: String,
  val push_token: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      writer.writeString("push_token", push_token)
  }
}
