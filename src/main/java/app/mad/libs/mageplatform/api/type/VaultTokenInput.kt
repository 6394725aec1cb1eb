/*
 * Serializes one vault public hash into a GraphQL input object, written under the key public_hash.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class VaultTokenInput(
  val public_hash: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("public_hash", public_hash)
  }
}
