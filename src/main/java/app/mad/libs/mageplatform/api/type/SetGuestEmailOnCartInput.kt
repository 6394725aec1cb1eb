/*
 * Builds the input that sets a guest email on a cart, always writing both required strings,
 * cart_id and email.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SetGuestEmailOnCartInput(
  val cart_id: String,
  val email: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("cart_id", cart_id)
    writer.writeString("email", email)
  }
}
